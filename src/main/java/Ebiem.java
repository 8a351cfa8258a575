import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Sliding-puzzle canvas that runs its own game thread. Its fields are mostly static, so each new
 * game canvas resets them in run() and shuffle().
 */
public final class Ebiem extends Canvas implements Runnable, CommandListener
{
	/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Konstanta Canvas
	/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	// Lebar layar
	public static int screenWidth;
	
	// Tinggi layar
	public static int screenHeight;

	// Ukuran papan
	public static int boardSize;

	// Ukuran sel
	public static int cellSize;

	// Waktu terakhir setiap gambar
	private long lastFrameTime = 0;

	
	
	
	

	/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Konstanta peraga motif warna-warna
	/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	// Warna latar belakang setelah selesai
	public static int backgroundColor2;

	// Warna latar belakang saat bermain
	public static int backgroundColor1;

	public static int shadowColor;

	public static int highlightColor;
	
	// Peraga teks
	public static Font bigFont;

	// Spasi antar elemen
	public static int gap;

	
	
	

	/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Konstanta Dimensi Papan
	/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	// Tinggi maksimum peraga bawah
	public static int bottomHeight;

	// Tinggi yang disediakan di atas peraga papan
	public static int reservedHeight;
	
	// Lebar atau tinggi papan (3 atau 4)
	public static int gridSize;

	// Jumlah sel dalam papan
	public static int cellCount;

	
	

	/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Konstanta Baru
	/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	// Acak
	public static Random random = new Random(System.currentTimeMillis());
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Konstanta Canvas
	/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	// Arah penekanan tombol navigasi saat ini
	public static int keyDirection = 0;
	
	// Sedang berjalan?
	public boolean running = true;

	// Status saat ini
	public static int state = 0;

	// Status waktu
	public static int stateTicks = 0;

	// Posisi puzzle yang benar
	public static int[][] solved;

	// Posisi saat ini
	public static int[][] board;

	// Ubin yang bergerak
	public static int movingTile = 0;

	// Posisi gambar ubin
	public static int slideX = 0;

	// Posisi gambar ubin
	public static int slideY = 0;
	
	// Gambar
	public static Image tileImage;
	
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Variabel canvas
	/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	
	// Papan acak sudah siap?
	private boolean boardReady = false;
	
	// Posisi kotak kosong saat ini Blank tile
	private static int blankPos = 0;
	
	// Gerakan terakhir
	private static int lastMove = -1;

	// Peraga teks acara
	public Font textFont = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL);
	
	// Tampilkan bantuan?
	private boolean showHelp = true;

	// Apakah sudah selesai?
	private boolean solvedFlag = false;
	
	// Perintah aksi
	private Command 
		retryCommand = new Command("Ulangi", Command.SCREEN, 1),
		easyCommand = new Command("Tingkat mudah", Command.SCREEN, 1),
		hardCommand = new Command("Tingkat sulit", Command.SCREEN, 1),
		helpCommand = new Command("Bantuan", Command.HELP, 29);
	
	public final Command 
		aboutCommand = new Command("Tentang", Command.SCREEN, 30),
		exitCommand = new Command("Keluar", Command.SCREEN, 99);
	
	// Tingkat kesulitan
	private int level = 1;

	/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// MIDlet mulai
	/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	public void start(int level, boolean showHelp)
	{
		// Both values are stored before the thread starts, because run() reads them straight away.
		this.level = level;
		this.showHelp = showHelp;
		new Thread(this).start();
	}
	
	public void onShow() 
	{
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Game baru mulai disini
	/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	
	public final void run()
	{
		try
		{
			// Level 1 gives a 3x3 board; any other level gives 4x4.
			if (level == 1)
				gridSize = 3;
			else
				gridSize = 4;

			cellCount = gridSize * gridSize;
			board = new int[gridSize][gridSize];
			solved = new int[gridSize][gridSize];
			
			// Cells are numbered 1..cellCount row by row; on 3x3 that is 1..9, and
			// resetBoard(true) turns the last one into the blank 0.
			int n2 = 1;
			
			for (int idx1 = 0;idx1 < solved.length;idx1++)
				for (int idx2 = 0;idx2 < solved[idx1].length; idx2++)
					solved[idx1][idx2] = n2++;
		
			screenWidth = getWidth(); 
			screenHeight = getHeight();
				
			// Khusus  Nokia
			if (System.getProperty("microedition.platform") != null &&
				System.getProperty("microedition.platform").startsWith("Nokia"))
			{
    			// On Nokia platforms a 176-wide screen is treated as 208 high, whatever
    			// getHeight() returned.
    			if (screenWidth == 176)
    				screenHeight = 208;
			}
			
			// Berikan ruang khusus untuk peraga tambahan dan input
			if (screenWidth >= 240 && (screenHeight - reservedHeight) >= 240)
				boardSize = 240;
			else if (screenWidth >= 150 && (screenHeight - reservedHeight) >= 150)
				boardSize = 150;
			else if (screenWidth >= 96 && (screenHeight - reservedHeight) >= 96)
				boardSize = 96;
			else
				boardSize = 60;
			
			// Integer division drops the remainder: 150 / 4 gives 37, leaving 2 pixels of the
			// image unused.
			cellSize = boardSize / gridSize;
			
			// Memuat gambar kotak
			loadTileImage();
	
			// Menambahkan perintah
			addCommand(retryCommand);
			// Only the command for the other level is offered.
			if (level == 1)
				addCommand(hardCommand);
			else
				addCommand(easyCommand);
			addCommand(helpCommand); 			
			addCommand(aboutCommand); 			
			addCommand(exitCommand);
			setCommandListener(this);

			// Play starts in state 0 before the first frame runs.
			setState(0);
			
			while(running)
			{
				// Loropkan yang lain
				long elapsedTime = System.currentTimeMillis() - lastFrameTime;
				// Each frame takes at least 35 ms: if 10 ms have passed, the loop sleeps 25. An
				// interrupted sleep just moves on to the next frame.
				if (elapsedTime < 35)
				{
					try
					{
						Thread.sleep(35 - elapsedTime);
					}
					catch (InterruptedException ie) {}
				}
				lastFrameTime = System.currentTimeMillis();
				
				update();
				repaint();
			}
		}
		catch(Exception noe) {  noe.printStackTrace();  }
	}
	
	
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Memuat gambar ubin
	/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	private static void loadTileImage()
	{
		try
		{
			// The file name follows boardSize, e.g. "/Softzers150.png", so one image is needed for
			// each of 240, 150, 96 and 60. If loading fails, tileImage stays null and paint draws
			// nothing.
			tileImage = Image.createImage("/Softzers" + boardSize + ".png");
		}
		catch(IOException ioe) { ioe.printStackTrace();  }
	}
	
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Memilih perintah dari menu
	/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	public final void commandAction(Command command, Displayable screen)
	{
		if (command == easyCommand)
		{
			// Clearing running ends this canvas's loop; the next game's canvas has a flag of
			// its own.
			running = false;
			Softzers.instance.startGame(1, false);
		}
		else if (command == hardCommand)
		{
			running = false;
			Softzers.instance.startGame(2, false);
			running = false;
		}
		else if (command == retryCommand)
		{
			running = false;
			solvedFlag = false;
			Softzers.instance.startGame(level, false);
		}
		else if (command == exitCommand)
		{
			running = false;
			Softzers.instance.exitApp();
		}
		else if (command == aboutCommand)
			Softzers.display.setCurrent(new imzers(this));
		else if (command == helpCommand)
			showHelp = true;
	}
	
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Update
	/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	
	private void update()
	{
		// Counts frames since the last setState.
		stateTicks++;

		switch(state)
		{
			case 0:
				// Jalankan peraga
				updateGame();
				break;

			case 1:
				updateSolved();
				break;
		}
			
		// The key is cleared every frame, so one press acts once, and presses made during a slide
		// are dropped.
		resetKey();
	}

	// Geser kotak kosong ke arah tertentu; arah yang membalik gerakan terakhir digeser ke arah berikutnya
	private boolean tryMove(int move)
	{
		// Moves the blank: 1 up, 2 down, 3 left, 4 right. A move that reverses the last one is
		// bumped to the next code: 2 after 1 becomes 3. A 4 bumped to 5 matches no branch below,
		// so the call returns true with the board unchanged.
		if (move == 1 && lastMove == 2) 
			++move;	
		if (move == 2 && lastMove == 1) 
			++move;
		if (move == 3 && lastMove == 4) 
			++move;	
		if (move == 4 && lastMove == 3) 
			++move;
			 
		boolean canUp = false;
		boolean canDown = false;
		boolean canLeft = false;
		boolean canRight = true;
		 
		// blankPos is 1-based and row-major. On 3x3, pos 4 (row 1, column 0) can go up, down and
		// right, but not left.
		if (blankPos > gridSize) 
			canUp = true;
		if (blankPos <= gridSize * (gridSize - 1)) 
			canDown = true;
		if ((blankPos - 1) % gridSize != 0 && blankPos - 1 != 0) 
			canLeft = true;
		if (blankPos % gridSize == 0) 
			canRight = false;
		 

		// This loop runs once; it only leaves through break or return.
		while (true)
		{
			// Pindah atas
			if (move == 1)
			{
				if (canUp)
				{
					// The swap must come before blankPos changes, because swapWithBlank reads the
					// current blankPos.
					swapWithBlank(blankPos - gridSize);
					blankPos -= gridSize;
				}
				else
					return false;
			}
			 
			if (move == 2)
			{
				if (canDown)
				{
					swapWithBlank(blankPos + gridSize);
					blankPos += gridSize;
				}
				else
					return false;
			}
			 
			if (move == 3)
			{
				if (canLeft)
				{
					swapWithBlank(blankPos - 1);
					blankPos--;
				}
				else
					return false;
			}
			 
			if (move == 4)
			{
				if (canRight)
				{
					swapWithBlank(blankPos + 1);
					blankPos++;
				}
				else
					return false;
			}
			
			break;
		}			
		
		return true;
	}

	// Persentase ubin yang belum pada tempatnya
	private int unsolvedPercent()
	{
		// The blank 0 never matches a solved number, so it always counts as out of place.
		int unsolved = 0;
		int n = 1;
		
		for (int ii = 0;ii < board.length;ii++)
		{
			for (int jj = 0;jj < board[ii].length; jj++)
			{
				 if (board[ii][jj] != n)
					 unsolved++;
				 n++;
			}
		}
		// Example: 5 misplaced cells out of 9 gives 5*100/9 = 55.
		return unsolved * 100 / (gridSize * gridSize);
	}
		
		
	/* Swaps blank tile position with tile position */
	private void swapWithBlank(int pos)
	{
		int row = 0, col = 0;
		
		// Turns a 1-based position into a row and column: with gridSize 4, pos 7 gives row 1,
		// column 2.
		for (int qq = 1;qq <= gridSize;qq++)
		{
			if (pos <= gridSize * (qq))
			{
				row = qq - 1;
				break;
			}
		}
		 
		col = pos - (gridSize * row) - 1;
		 
		int blankRow = 0, blankCol = 0;
		
		for (int qq = 1;qq <= gridSize;qq++)
		{
			if (blankPos <= gridSize * qq)
			{
				blankRow = qq - 1;
				break;
			}
		}
		
		blankCol = blankPos - (gridSize * blankRow) - 1;
		
		int temp = board[blankRow][blankCol];
		board[blankRow][blankCol] = board[row][col];
		board[row][col] = temp;
	}

	// Melakukan langkah-langkah acak untuk memindahkan ubin acak
	private void shuffle()
	{
		// The blank is put on the last cell so that blankPos = cellCount matches the board.
		resetBoard(true);
		
		// Kotak kosong di posisi terakhir
		blankPos = cellCount;
		
		// Tidak ada yang acak dalam 1 target
		if (gridSize <= 1)
			return;
		
		// Langkah tingkat acak 
		int n = gridSize * gridSize * gridSize;
		
		// The board is scrambled only by legal blank moves, so it can always be solved. There are
		// gridSize cubed steps: 27 on 3x3, 64 on 4x4.
		for (int ii = 0;ii < n;ii++)
		{
			int move = 1;
				
			while(move != 0)
			{	
				// nextInt() % 4 lies in -3..3; abs plus 1 gives 1..4.
				int dir = Math.abs(random.nextInt() % 4) + 1;	// 1=up, 2=down, 3=left, 4=right
				move = tryMove(dir) ? 0 : 1;				
				// lastMove records the direction picked here, before any bump in tryMove, and is
				// set on failed tries as well.
				lastMove = dir;
			}
			
			int unsolved = unsolvedPercent();
			// Shuffling stops early only when every cell is out of place: on 3x3, 8 of 9 is 88 and
			// all 9 is 100; on 4x4, 15 of 16 is 93.
			if (unsolved >= 97)
				break;
		}
		
		// The shuffle runs only once per canvas.
		boardReady = true;
	}
	
	// Meletakkan ubin di papan
	private final void resetBoard(boolean randomize)
	{
		for (int idx1 = 0;idx1 < board.length;idx1++)
			for (int idx2 = 0;idx2 < board[idx1].length; idx2++)
				board[idx1][idx2] = solved[idx1][idx2];
		// Without randomize, the last cell keeps its number, so the finished picture is shown
		// whole.
		if (randomize)
			board[gridSize - 1][gridSize - 1] = 0;
	}
	
	// Update game
	private void updateGame()
	{
		// The shuffle happens lazily, on the game thread's first frame.
		if (!boardReady)
			shuffle();
		
		// Geser ubin dengan ukuran tertentu
		if (movingTile != 0)
		{
			// The slide halves each frame: a 60-pixel cell goes 30, 15, 7, 3, 1, 0, so keys are
			// ignored for 6 frames.
			slideX /= 2;
			slideY /= 2;
			if (slideX != 0 || slideY != 0)
				return;
			
			movingTile = 0;
		}
		
		// Centang posisi spasi kosong
		int blankCol = 0, blankRow = 0;
		for (int idx1 = 0;idx1 < board.length;idx1++)
		{
			for (int idx2 = 0;idx2 < board[idx1].length; idx2++)
			{
				if (board[idx1][idx2] == 0)
				{
					blankCol = idx2;
					blankRow = idx1;
				}
			}
		}
		
		// Key codes here name the way a tile moves, the opposite of tryMove's blank moves. The
		// tile right of the blank moves left and is drawn one cell right, then slides home.
		if (keyDirection == 3)
		{
			// Geser ubin kiri ke ruang kosong
			if (blankCol < (gridSize - 1))
			{
				board[blankRow][blankCol] = board[blankRow][blankCol + 1];
				board[blankRow][blankCol + 1] = 0;
				movingTile = board[blankRow][blankCol];
				slideX = cellSize;
			}
		}
		else if (keyDirection == 4)
		{
			// Geser ubin kanan ke ruang kosong
			if (blankCol > 0)
			{
				board[blankRow][blankCol] = board[blankRow][blankCol - 1];
				board[blankRow][blankCol - 1] = 0;
				movingTile = board[blankRow][blankCol];
				slideX = -cellSize;
			}
		}
		else if (keyDirection == 1)
		{
			// Geser ubin atas ke ruang kosong
			if (blankRow < (gridSize - 1))
			{
				board[blankRow][blankCol] = board[blankRow + 1][blankCol];
				board[blankRow + 1][blankCol] = 0;
				movingTile = board[blankRow][blankCol];
				slideY = cellSize;
			}
		}
		else if (keyDirection == 2)
		{
			// Geser ubin bawah ke ruang kosong
			if (blankRow > 0)
			{
				board[blankRow][blankCol] = board[blankRow - 1][blankCol];
				board[blankRow - 1][blankCol] = 0;
				movingTile = board[blankRow][blankCol];
				slideY = -cellSize;
			}
		}
		
		if (movingTile == 0)
		{
			// The blank is skipped. All the numbers are on the board once, so if every other cell
			// matches, the blank is on the last cell.
			boolean finished = true;
			
			// Cek untuk melihat apakah game sudah selesai
			for (int idx1 = 0;idx1 < board.length;idx1++)
				for (int idx2 = 0;idx2 < board[idx1].length; idx2++)
					if (board[idx1][idx2] != solved[idx1][idx2] && board[idx1][idx2] != 0)
						finished = false;
			
			if (finished)
			{
				setState(1);
				// The last cell is refilled after the state change, so the full image shows.
				resetBoard(false);
				solvedFlag = true;
			}
		}
	}
	
	
	
	// Update setelah selesai
	private void updateSolved()
	{
		if (keyDirection == 6 || keyDirection == 5)
		{
		}
	}
	
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Paint
	/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	
	public final void paint(Graphics gg)
	{
		// Nothing is drawn until the image is loaded, the canvas is on screen and the loop is
		// running.
		if (tileImage != null && isShown() && running)
		{
			if (state == 0)
				gg.setColor(backgroundColor1);
			else
				gg.setColor(backgroundColor2);
			gg.fillRect(0, 0, screenWidth, screenHeight);
			
			// Gambar kotak-kotak
			gg.translate((screenWidth - boardSize) / 2, (screenHeight - bottomHeight - gap * 2 - boardSize) / 2);
			for (int idx1 = 0;idx1 < board.length;idx1++)
				for (int idx2 = 0;idx2 < board[idx1].length; idx2++)
					drawTile(gg, idx2, idx1, board[idx1][idx2]);
			
			// The translation is undone and the clip reset, because drawTile leaves the clip on
			// the last cell it drew.
			gg.translate(-gg.getTranslateX(), -gg.getTranslateY());
			gg.setClip(0, 0, screenWidth, screenHeight);
			
			// Tampilkan bantuan untuk mencoba menyelesaikan teka-teki
			if (showHelp)
			{
				gg.setFont(textFont);
				// Graphics.HCENTER equals 1, which drawWrapped treats as centered.
				Indonesia.drawWrapped(gg, "Gunakan tombol 4 & 6, 2 & 8 untuk memindahkan ke kiri atau kanan, atas dan bawah, atau gunakan tombol navigasi.  (Tekan tombol apa saja untuk memulainya)", 
					0, 1, screenWidth, 5, 5, 5, 5, 0, 0x96CF6A, Graphics.HCENTER);
			}
			
			// Tampilkan berhasil untuk memecahkan puzzle
			if (solvedFlag)
			{
				gg.setFont(textFont);
				Indonesia.drawWrapped(gg, "B E R H A S I L", 
					0, screenHeight / 2 - 5, screenWidth, 5, 5, 5, 5, 0, 0x96CF6A, Graphics.HCENTER);
			}			
		}
	}
	
	/**
	 * Value v maps to image cell column (v-1)%gridSize and row (v-1)/gridSize: on 3x3, 6 gives row
	 * 1, column 2. For the blank 0 the row is -1, so the image lands below the clip and the
	 * background shows.
	 */
	private static void drawTile(Graphics gg, int col, int row, int val)
	{
		int x = col * cellSize;
		int y = row * cellSize;
		
		int tileCol = 0, tileRow = 0;
		
		// Posisi ubin di dalam gambar
		if ((tileCol = (val % gridSize)) == 0)
			tileCol = gridSize;
		tileCol -= 1;
		tileRow = (val - (val % gridSize)) / gridSize;
		if ((val % gridSize) == 0)
			--tileRow;
		
		// Atur clip screen
		if (movingTile == val)
		{
			// The moving tile's clip moves with its slide offset.
			gg.setClip(x + slideX, y + slideY, cellSize, cellSize);
			gg.drawImage(tileImage, x - (tileCol * cellSize) + slideX, y - (tileRow * cellSize) + slideY, Graphics.LEFT | Graphics.TOP);
		}
		else
		{
			gg.setClip(x, y, cellSize, cellSize);
			gg.drawImage(tileImage, x - (tileCol * cellSize), y - (tileRow * cellSize), Graphics.LEFT | Graphics.TOP);
		}
	}
	
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// key input
	/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	
	public final void keyPressed(int keyCode)
	{
		showHelp = false;
		
		keyDirection = 0;
		
		switch (keyCode)
		{
			// Tombol lunak, * dan #
			case -21:
			case -6:
			case 21:
			case KEY_STAR:
				keyDirection = 5;
				break;
			case -22:
			case -7:
			case 22:
			case KEY_POUND:
				keyDirection = 6;
				break;
			case KEY_NUM8:
				keyDirection = 2;
				break;
			case KEY_NUM6:
				keyDirection = 4;
				break;
			case KEY_NUM2:
				keyDirection = 1;
				break;
			case KEY_NUM4:
				keyDirection = 3;
				break;
		}
		
		// Pindah ubin ke ruang kosong dengan navigasi
		int direction = keyDirection;
		
		// A mapped game action overrides the number-key choice; both use 1 up, 2 down, 3 left, 4
		// right.
		switch (getGameAction(keyCode))
		{
			case DOWN:
				direction = 2;
				break;
			case LEFT:
				direction = 3;
				break;
			case RIGHT:
				direction = 4;
				break;
			case UP:
				direction = 1;
				break;
		}
		
		keyDirection = direction;
	}
	
	public final void keyReleased(int keyCode)
	{
	}
	
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Metode
	/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	
	private void setState(int nextState)
	{
		// Entering state 1 also sets solvedFlag.
		if (nextState == 1)
			solvedFlag = true;
		state = nextState;
		stateTicks = 0;
		resetKey();
	}

	public static void resetKey()
	{
		keyDirection = 0;
	}
}
