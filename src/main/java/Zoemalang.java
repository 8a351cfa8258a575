/*
 * Shows a logo centered on a white screen; any key press starts an easy game with help shown.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/* Canvas intro MIDP */
public class Zoemalang extends Canvas
{		
	private static Image logo = null;
		
	static
	{
		try
		{
			logo = Image.createImage("/Softzers");
		}
		catch (IOException e)
		{
			System.out.println("Tidak ada gambar !");
		}
	}
	
	public void paint(Graphics gg)
	{
		gg.setColor(0xFFFFFF);
		gg.fillRect(0, 0, getWidth(), getHeight());
		// Shifting right by one halves the leftover space, e.g. a width of 176 gives (176-111)>>1
		// = 32.
		gg.drawImage(logo,(getWidth()-111)>>1,(getHeight()-114)>>1,Graphics.LEFT | Graphics.TOP);
	}	
	
	/* Menerima input keyboard */
	public final void keyPressed(int keyCode)
	{
		// Level 1 gives a 3x3 board, and true keeps the help text up until the next key press.
		Softzers.instance.startGame(1, true);
	}
}
