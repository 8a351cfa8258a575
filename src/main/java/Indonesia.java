import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Indonesia
{
	public Indonesia() {}

	public static int drawText(Canvas c, Font font, String s,
		int top, int left, int width, int leftPadding, int rightPadding, int indent)
	{
        // Draws into a scratch image the size of the canvas, only to get the height drawWrapped
        // returns; nothing reaches the screen.
        Image offscreenBuffer = Image.createImage(c.getWidth(), c.getHeight());
        Graphics g = offscreenBuffer.getGraphics();
		g.setFont(font);
		int n = Indonesia.drawWrapped(g, s, left, top, width, leftPadding, rightPadding, indent, 0, 0, 0xFFFFFF, 0);
		offscreenBuffer = null;   
		g = null;
		return n;
	}

	// Kembalikan y posisi berikutnya
	public static int drawWrapped(Graphics g, String str, 
		int x, int y, int width, 
		int leftPadding, int rightPadding, int before, int after, 
		int textColor, int bgColor, int aline)
	{
		// Bergerak ke bawah sebesar 1 spasi (sebelum aturan indent)
		int origHeight = before;
		// A width of 240 with x 0 and a padding of 5 on each side leaves 230.
		int maxWidth = width - x - (leftPadding + rightPadding);
		
		Font font = g.getFont();
		int height = font.getHeight();
		
		// Isi latar belakang
		if (bgColor > -1)
		{
			g.setColor(bgColor);
			g.fillRect(x, y, maxWidth + (leftPadding + rightPadding), before);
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
					String word = str.substring(last, rd);
					
					// Cocokkan? Tambahkan kata ke baris
					if (font.stringWidth(line + " " + word) <= maxWidth)
					{
						if (line.length() > 0)  
							word = " " + word;
						line += word;
						last = rd + 1;
						continue;
					}
					
					// Kata yang terlalu panjang tetap mendapat barisnya sendiri
					if (line == "")
					{
						line = word;
						last = rd + 1;
					}
				}
				
				// Gambar garis
				if (bgColor > -1)
				{
					g.setColor(bgColor);
					g.fillRect(x, y + origHeight, maxWidth + (leftPadding + rightPadding), height);
				}
				
				g.setColor(textColor);
				// aline 0 is left, 1 is centered, anything else is right.
				if(aline == 0)
					g.drawString(line, x + leftPadding, y + origHeight, Graphics.TOP | Graphics.LEFT);
				else if(aline == 1)
					g.drawString(line, x + leftPadding + ((width - (x + leftPadding + rightPadding)) / 2), y + origHeight, Graphics.TOP | Graphics.HCENTER);
				else
					g.drawString(line, width - rightPadding, y + origHeight, Graphics.TOP | Graphics.RIGHT);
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
				g.fillRect(x, y + origHeight, maxWidth + (leftPadding + rightPadding), height);
			}
			
			g.setColor(textColor);
			if(aline == 0)
				g.drawString(str, x + leftPadding, y + origHeight, Graphics.TOP | Graphics.LEFT);
			else if(aline == 1)
				g.drawString(str, x + leftPadding + ((width - (x + leftPadding + rightPadding)) / 2), y + origHeight, Graphics.TOP | Graphics.HCENTER);
			else
				g.drawString(str, width - rightPadding, y + origHeight, Graphics.TOP | Graphics.RIGHT);
		}
		
		if (bgColor > -1)
		{
			g.setColor(bgColor);
			g.fillRect(x, y + origHeight + height, maxWidth + (leftPadding + rightPadding), after);
		}
		// Returns the height used: 3 lines of height 12 with before 5 and after 5 gives 5+24+5+12
		// = 46.
		return (origHeight + after + height);
	}
}
