import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class IndonesiaTest
{
	private static Font font;
	private static int h;

	@BeforeClass
	public static void host()
	{
		Host.start();
		font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		h = font.getHeight();
	}

	private static int draw(Image image, String s, int width, int aline)
	{
		Graphics g = image.getGraphics();
		g.setFont(font);
		// Paddings 5 left and 7 right, 3 before and 4 after, black on white.
		return Indonesia.drawWrapped(g, s, 0, 0, width, 5, 7, 3, 4, 0, 0xFFFFFF, aline);
	}

	@Test
	public void wordsWrapWithinTheWidthLessBothPaddingsAndTheHeightUsedIsReturned()
	{
		Image image = Image.createImage(200, 100);
		int width = 5 + font.stringWidth("aaa bbb") + 7;
		assertEquals(3 + 2 * h + 4, draw(image, "aaa bbb ccc", width, 0));
		assertEquals(3 + 3 * h + 4, draw(image, "aaa bbb ccc", width - 1, 0));
		// A word too long for the width keeps a line of its own, alone or among others.
		assertEquals(3 + h + 4, draw(image, "aaaaaaaaaaaaaaaaaaaa", width, 0));
		assertEquals(3 + 3 * h + 4, draw(image, "a aaaaaaaaaaaaaaaaaaaa b", width, 0));
		// drawText measures from left to width, with the indent before the text and nothing after.
		Canvas canvas = new Canvas() { protected void paint(Graphics g) {} };
		assertEquals(3 + 2 * h, Indonesia.drawText(canvas, font, "aaa bbb ccc", 10, 4, width + 4, 5, 7, 3));
	}

	/* The first column with ink in the first line */
	private static int left(Image image)
	{
		int[] row = new int[image.getWidth()];
		int first = row.length;
		for (int y = 3; y < 3 + h; y++)
		{
			image.getRGB(row, 0, row.length, 0, y, row.length, 1);
			for (int x = 0; x < first; x++)
				if ((row[x] & 0xFFFFFF) != 0xFFFFFF)
					first = x;
		}
		return first;
	}

	@Test
	public void linesAreDrawnLeftCentredOrRightWhetherTheTextFitsOnOneLineOrWraps()
	{
		int word = font.stringWidth("MMMM");
		int width = 5 + font.stringWidth("MMMM MMMM") + 7 - 1;
		int[] expected = { 5, 5 + (width - 12 - word) / 2, width - 7 - word };
		for (int aline = 0; aline < 3; aline++)
		{
			Image fits = Image.createImage(width, 40), wraps = Image.createImage(width, 40);
			assertEquals(3 + h + 4, draw(fits, "MMMM", width, aline));
			assertEquals(3 + 2 * h + 4, draw(wraps, "MMMM MMMM", width, aline));
			assertTrue("alignment " + aline + " starts at " + left(fits), Math.abs(left(fits) - expected[aline]) <= 2);
			assertEquals(left(fits), left(wraps));
		}
	}
}
