import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Indonesia
{
	public Indonesia() {}

	public static int drawText(Canvas c, Font font, String s,
		int top, int left, int width, int hspace, int vspace, int indent)
	{
        // Draws into a scratch image the size of the canvas, only to get the height drawWrapped
        // returns; nothing reaches the screen.
        Image offscreenBuffer = Image.createImage(c.getWidth(), c.getHeight());
        Graphics g = offscreenBuffer.getGraphics();
		g.setFont(font);
		int n = Indonesia.drawWrapped(g, s, left, top, width, hspace, vspace, indent, 0, 0, 0xFFFFFF, 0);
		offscreenBuffer = null;   
		g = null;
		return n;
	}

	// Kembalikan y posisi berikutnya
	public static int drawWrapped(Graphics g, String str, 
		int x, int y, int width, 
		int hspace, int vspace, int before, int after, 
		int textColor, int bgColor, int aline)
	{
		// Bergerak ke bawah sebesar 1 spasi (sebelum aturan indent)
		int origHeight = before;
		// hspace pads the left and vspace the right: a width of 240 with x 0 and 5 each leaves
		// 230.
		int maxWidth = width - x - (hspace + vspace);
		
		Font font = g.getFont();
		int height = font.getHeight();
		
		// Isi latar belakang
		if (bgColor > -1)
		{
			g.setColor(bgColor);
			g.fillRect(x, y, maxWidth + (hspace + vspace), before);
		}
		// Text wraps only when it is too wide and holds a space; a single long word stays on one
		// line.
		if (font.stringWidth(str) > maxWidth && str.indexOf(" ") >= 0)
		{
			// Memisahkan string menjadi kata-kata, tambahkan ke baris sampai lebar baris kata terpanjang melebihi maksimum
			String line = "";
			int last = 0;
			while (true)
			{
				if (last <= str.length())
				{
					// Cari kata berikutnya.
					int rd = str.indexOf(" ", last);
					if (rd < 0) 
						rd = str.length();  
					String newLine = str.substring(last, rd);
					
					// Cocokkan? Tambahkan kata ke baris
					if (font.stringWidth(line + " " + newLine) <= maxWidth)
					{
						if (line.length() > 0)  
							newLine = " " + newLine;
						line += newLine;
						last = rd + 1;
						continue;
					}
					
					// Kata yang terlalu panjang tetap mendapat barisnya sendiri
					if (line == "")
					{
						line = newLine;
						last = rd + 1;
					}
				}
				
				// Gambar garis
				if (bgColor > -1)
				{
					g.setColor(bgColor);
					g.fillRect(x, y + origHeight, maxWidth + (hspace + vspace), height);
				}
				
				g.setColor(textColor);
				// aline 0 is left, 1 is centered, anything else is right.
				if(aline == 0)
					g.drawString(line, x + hspace, y + origHeight, Graphics.TOP | Graphics.LEFT);
				else if(aline == 1)
					g.drawString(line, x + hspace + ((width - (x + hspace + vspace)) / 2), y + origHeight, Graphics.TOP | Graphics.HCENTER);
				else
					g.drawString(line, width - vspace, y + origHeight, Graphics.TOP | Graphics.RIGHT);
				line = "";
				
				// The loop stops once every word is used.
				if (last >= str.length())
					break;
				
				// Bergerak ke bawah untuk membuat ruang untuk baris berikutnya.
				origHeight += height;
			}
		}
		else
		{
			// Isi latar belakang baris
			if (bgColor > -1)
			{
				g.setColor(bgColor);
				g.fillRect(x, y + origHeight, maxWidth + (hspace + vspace), height);
			}
			
			g.setColor(textColor);
			if(aline == 0)
				g.drawString(str, x + hspace, y + origHeight, Graphics.TOP | Graphics.LEFT);
			else if(aline == 1)
				g.drawString(str, x + hspace + ((width - (x + hspace + vspace)) / 2), y + origHeight, Graphics.TOP | Graphics.HCENTER);
			else
				g.drawString(str, width - vspace, y + origHeight, Graphics.TOP | Graphics.RIGHT);
		}
		
		if (bgColor > -1)
		{
			g.setColor(bgColor);
			g.fillRect(x, y + origHeight + height, maxWidth + (hspace + vspace), after);
		}
		// Returns the height used: 3 lines of height 12 with before 5 and after 5 gives 5+24+5+12
		// = 46.
		return (origHeight + after + height);
	}
}
