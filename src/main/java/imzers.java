/*
 * Draws a seven-entry numbered menu on a canvas, with an icon beside the selected entry, under a
 * centred heading. Up and down keys move the icon one row at a time. A select key, or the view
 * command, opens a form of fixed text for that entry. selectedIndex (1-based) and iconY always
 * change together, so the drawn marker matches the form that will open. Back on this canvas
 * returns to the parent screen; back on a form returns here, and both go through Softzers.display.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;

public class imzers extends Canvas implements CommandListener {
  
  private Ebiem parent; 
  private Image icon = null;
  private Form form = null;
  
  private String[] menuItems = {
    "Tentang kami",
    "Hak cipta",
    "Request",
    "Produk lainya",
    "Promosi",
    "Dukung kami",
    "Saran dan kritik"
    
  };
  
  /**
   * The index is 1-based to match the item numbers drawn and the case labels in showSelected, and
   * starting at 1 puts the icon on the first row.
   */
  private int selectedIndex = 1;
  private int  iconY = 0;
  private int firstItemY = 0;
  int  menuEndY = 0;
  String title = null;
  int  height = 0;
  int  width  = 0;
  String heading = "Perihal";
  int headingWidth = 0;
  private final Command viewCommand = new Command("Lihat", Command.SCREEN, 1);
  private final Command backCommand = new Command("Kembali", Command.BACK, 2);
  /**
   * A separate command from backCommand lets commandAction send a form back to this canvas, while
   * backCommand leaves the canvas for the parent.
   */
  private final Command formBackCommand = new Command("Kembali", Command.BACK, 1);
  int itemHeight=0;
  
  public imzers(Ebiem parent)
  {
    this.parent = parent;
    height = Ebiem.screenHeight;
    width = Ebiem.screenWidth;
    itemHeight=parent.textFont.getHeight();
    firstItemY = parent.textFont.getHeight() + 1;
    // The marker sits half a row below the first item's top, raised by 4 pixels; with a 16-pixel
    // font, firstItemY is 17 and iconY is 17 + 8 - 4 = 21.
    iconY = firstItemY + (itemHeight >> 1) - 4;
    // This is iconY for the last row: with the same 16-pixel font, 21 + 16 * 6 = 117.
    menuEndY = firstItemY + (itemHeight >> 1) - 4 + (itemHeight* (menuItems.length - 1));
    headingWidth = parent.textFont.stringWidth(heading);
    
    this.addCommand(viewCommand);
    this.addCommand(backCommand);
    this.setCommandListener(this);
    
    try {
      // If loading fails, icon keeps its null initial value.
      icon = Image.createImage("/Zers");
    } catch (IOException e) {
      
    }
  }
  
  protected void paint(Graphics g)
  {
    g.setColor(0xffffff);
    g.fillRect(0,0,width,height);
    g.setColor(0x000000);
    drawMenu(g);  
    g.setColor(0x009910);
    g.setFont(parent.textFont);
    // Subtraction binds tighter than the shift, so x is (width - headingWidth) / 2, centring the
    // heading; a 176-pixel screen and 40-pixel heading give x = 68.
    g.drawString(heading,width-headingWidth>>1,0, 0);
    // the icon marks the selected menu entry
    g.drawImage(icon,0,iconY,Graphics.TOP|Graphics.LEFT);
  }
  
  public void commandAction(Command c, Displayable s)
  {
    if(c == backCommand)
    {
      Softzers.display.setCurrent(parent); 
    }
    else if(c == viewCommand)
    {
      showSelected();
    }
    else if (c == formBackCommand)
    {
      Softzers.display.setCurrent(this);
    }
  }
  
  
  private void drawMenu(Graphics g)
  {
    // Items start one pixel below the heading row, each one font height lower than the last.
    int y = firstItemY;
    
    for (int i = 0; i < menuItems.length; i++)
    {
      // Labels count from 1, the same numbering selectedIndex uses.
      g.drawString((i + 1) + ". " + menuItems[i],5, y, 0);
      y = y +itemHeight;
    }
  }
  
  public final void keyPressed(int keyCode)
  {
    // The game action is worked out first but only used if none of the direct select keys below
    // matched.
    int action = getGameAction(keyCode);
    
    // raw key codes 10 and 13 (enter), key 5, star or pound open the selected entry
    if(keyCode == 10 || keyCode == 13 || (keyCode == KEY_NUM5) || keyCode == KEY_STAR || keyCode == KEY_POUND)
    {
      showSelected();
      return;
    }
    switch(action)
    {
      case UP:
      // The first condition compares against the first row's iconY, so both conditions hold only
      // when selectedIndex is above 1, keeping the marker on the menu.
      if ((iconY - itemHeight) >= (firstItemY +(itemHeight >> 1) - 4)&& ((selectedIndex - 1) >= 1))
      {
        iconY = iconY - itemHeight;
        selectedIndex--;
        repaint();
      }
      break;
      
    case DOWN:
      // With seven items, the index can rise to 7 and no further, so iconY stops at the last row.
      if(selectedIndex + 1 <= menuItems.length)
      {
        iconY = iconY + itemHeight;
        selectedIndex++;
        repaint();
      }
      break;
      
    case FIRE:
      showSelected();
      break;
      
    default:
      break;
    }
  }
  
  private final void showSelected()
  {
    Image image =null;
    // Each case builds a new Form that replaces any earlier one and attaches formBackCommand with
    // this listener, so that form's back key returns to this canvas.
    switch(selectedIndex)
    {
      
    case 1:
      try {
        // If the image fails to load, image stays null and is passed to the ImageItem as is.
        image = Image.createImage("/icon.png");
        
      } catch (java.io.IOException e )
      {
      }
      
      form = new Form("Tentang kami");
      ImageItem item = new ImageItem( "© www.apps.example", image, ImageItem.LAYOUT_NEWLINE_AFTER | ImageItem.LAYOUT_NEWLINE_BEFORE | ImageItem.LAYOUT_CENTER, "" );
      form.append(item);
      form.append("AppsTeam Puzzle v1.0\nSebuah stimulasi gambar untuk penyegaran otak melalui puzzle ini \nwww.apps.example\nAll rights reserved. \n");
      form.append("Email: contact@apps.example");
      form.append("URL: www.apps.example");
      form.addCommand(formBackCommand);
      form.setCommandListener(this);
      Softzers.display.setCurrent(form);
      break;
      
    case 2:
      form = new Form("Hak cipta");
      form.append("www.apps.example reserves ALL rights to this software.\n\nAuthor : A. Developer\nModule original By B. Developer.\nPic design by C. Designer\nThanks to all AppsTeam member forum\nAnd all AppsTeam fans.");
      form.addCommand(formBackCommand);
      form.setCommandListener(this);
      Softzers.display.setCurrent(form);
      break;
      
    case 3:
      form = new Form("Request");
      form.append("Menjadi seorang dermawan !\n\n Jika Anda tertarik untuk menyumbang beberapa materi secara ikhlas untuk pembuatan selanjutnya dan ingin mempromosikan produk kami di website Anda, harap mengirim donasi paypal  contact@apps.example lalu kirim email untuk informasi dengan rincian tujuan atau tentang situs web Anda.\nHarap konfirmasi di situs kami.\n");
      form.addCommand(formBackCommand);
      form.setCommandListener(this);
      Softzers.display.setCurrent(form);
      break;
      
    case 4:
      form = new Form("Produk lainya");
      form.append("Unduh produk lain kami populer seperti mengenal huruf hijaiyah, Sms idul fitri, Soekarno, Mitos, ketawa yuk dan masih banyak aplikasi lainnya yang sangat berguna untuk perangkat selular anda :\n");
      form.append("URL: www.apps.example");
      form.append("\nSekarang Anda dapat membaca artikel dengan berbagai macam konten kategori melalui perangkat selular anda. \nUnduh aplikasi-aplikasi kami di www.apps.example\n");
      form.addCommand(formBackCommand);
      form.setCommandListener(this);
      
      Softzers.display.setCurrent(form);
      break;
      
    case 5:
      form = new Form("Promosi");
      form.append("Promosikan AppsTeam puzzle dan produk besar lainnya yang tersedia di\n www.apps.example dengan memberitahu teman dan keluarga tentang mereka.\n Anda dapat menggunakan 'Beritahu Teman' fitur dari Menu utama untuk mengirim pesan SMS ke teman tentang produk AppsTeam.");
      form.addCommand(formBackCommand);
      form.setCommandListener(this);
      
      Softzers.display.setCurrent(form);
      break;
      
    case 6:
      form = new Form("Dukung kami");
      form.append("Silakan daftar di forum kami untuk menjadi tim apps.example untuk membahas tutorial pembuatan aplikasi kami.\n Anda juga dapat membantu kami dengan memasarkan produk AppsTeam secara Profesional software tersedia secara online di www.apps.example dan bergabunglah bersama kami di  www.social.example/appsteam");
      form.addCommand(formBackCommand);
      form.setCommandListener(this);
      
      Softzers.display.setCurrent(form);
      break;
      
    case 7:
      form = new Form("Saran dan Kritik");
      form.append("Saran dan masukan selalu kami sambut dengan baik karena hal ini hanya membantu kami untuk menjadi lebih baik.");
      form.addCommand(formBackCommand);
      form.setCommandListener(this);
      
      Softzers.display.setCurrent(form);
      break;
      
    // keyPressed keeps selectedIndex within 1 to 7, so this branch is not reached from the keys
    // shown.
    default:
      break;
    }
  }
  
}
