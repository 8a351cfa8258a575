/*
 * Plays the 3x3 easy game through Host, setting Ebiem.board directly and checking the board and
 * the help after each key.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class GameTest
{
	/**
	 * Colour at pixel 2, 3 while the help is shown, and at the left edge of the finished picture.
	 */
	private static final int GREEN = 0x96CF6A;

	@Test
	public void keyOnTheIntroStartsAShuffledEasyGameWithHelp() throws Exception
	{
		Host.game();
		assertEquals(3, Ebiem.gridSize);
		Host.assertShuffled(3);
		assertEquals(GREEN, Host.pixel(2, 3));
	}

	@Test
	public void keysMoveTheTileBesideTheBlankNotAWallAndHideTheHelp() throws Exception
	{
		Ebiem game = Host.game();
		Ebiem.board = new int[][] { { 2, 1, 3 }, { 4, 5, 6 }, { 7, 8, 0 } };
		// No tile lies right of or below the blank.
		Host.press(Canvas.KEY_NUM4);
		Host.press(game.getKeyCode(Canvas.UP));
		assertArrayEquals(new int[][] { { 2, 1, 3 }, { 4, 5, 6 }, { 7, 8, 0 } }, Ebiem.board);
		// A key that moves nothing still hides the help.
		assertNotEquals(GREEN, Host.pixel(2, 3));

		Host.press(Canvas.KEY_NUM6);
		Host.press(game.getKeyCode(Canvas.DOWN));
		// NUM6 slides 8 right and DOWN slides 5 down, taking the blank from the corner to the
		// centre.
		assertArrayEquals(new int[][] { { 2, 1, 3 }, { 4, 0, 6 }, { 7, 5, 8 } }, Ebiem.board);
		Host.press(Canvas.KEY_NUM8);
		Host.press(game.getKeyCode(Canvas.RIGHT));
		Host.press(Canvas.KEY_NUM2);
		Host.press(game.getKeyCode(Canvas.LEFT));
		// From the centre, NUM8 slides 1 down, RIGHT slides 2 right, NUM2 slides 4 up and LEFT
		// slides 1 left.
		assertArrayEquals(new int[][] { { 4, 2, 3 }, { 1, 0, 6 }, { 7, 5, 8 } }, Ebiem.board);
	}

	@Test
	public void theLastMoveHomeWinsAndShowsTheWholePicture() throws Exception
	{
		Host.game();
		Ebiem.board = new int[][] { { 1, 2, 3 }, { 4, 5, 6 }, { 7, 0, 8 } };
		Host.press(Canvas.KEY_NUM4);
		Host.waitFor(() -> Ebiem.state == 1);
		// On the win, the blank cell is filled with 9, one past the last tile.
		assertArrayEquals(new int[][] { { 1, 2, 3 }, { 4, 5, 6 }, { 7, 8, 9 } }, Ebiem.board);
		assertEquals(GREEN, Host.pixel(2, Ebiem.screenHeight / 2));
	}

	@Test
	public void helpCommandShowsTheHelpAgain() throws Exception
	{
		Host.game();
		Host.press(Canvas.KEY_NUM5);
		assertNotEquals(GREEN, Host.pixel(2, 3));
		Host.command("Bantuan");
		assertEquals(GREEN, Host.pixel(2, 3));
	}
}
