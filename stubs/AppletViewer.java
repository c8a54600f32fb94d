// Stand-in for the browser's applet host, which no longer runs here: it shows MyApplet in a
// window, calls init() and start(), and AWT paints it. Closing the window ends the program.
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import org.me.hello.MyApplet;

public class AppletViewer
{

    public static void main(String[] args)
    {
        MyApplet applet = new MyApplet();
        Frame frame = new Frame("MyApplet");
        frame.add(applet);
        frame.setSize(300, 200);
        frame.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                // Ends without stop()/destroy(); appletviewer calls both.
                System.exit(0);
            }
        });
        applet.init();
        applet.start();
        frame.setVisible(true);
    }
}
