/*
 * Tests MyApplet's printer output by reading back the bytes it writes to the /dev/lp0 path, which
 * is emptied before each test. paint() must send the whole label job in one exact string. The
 * open, write and close calls must send nothing after a failed open and still work on a later
 * open.
 */
package org.me.hello;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Before;
import org.junit.Test;

public class MyAppletTest
{

    private static final Path LPT = Path.of("/dev/lp0");
    private final MyApplet applet = new MyApplet();

    @Before
    public void emptyPrinter() throws Exception
    {
        // Writing zero bytes truncates the file, so later reads and size checks see only this
        // test's output.
        Files.write(LPT, new byte[0]);
    }

    @Test
    public void paintSendsLabelJob() throws Exception
    {
        // A one-pixel image supplies a Graphics without opening a window.
        applet.paint(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics());
        assertEquals("~SD24^MD1^XA^LH32,28^FS^FO0,0^A0B,24,26,^CI13^FD110400368^FS"
            + "^LH96,24^FS^BY2,3.0^FO0,0^BCN,100,N,N,N,A^FD110400368^FS"
            + "^LH60,24^FS^FO0,112^A0N,20^FDNy.  JANE SAMPLE(P)/HEMA=4^FS"
            + "^LH358,22^FS^FO0,0^A0B,24,24,^CI13^FDCM^FS^XZ^FX End of job^XA^IDR:ID*.*^XZ",
            Files.readString(LPT));
    }

    // A port held (closed by a second open) or missing sends nothing, reports, and opens again.
    @Test
    public void failedOpenSendsNothing() throws Exception
    {
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        PrintStream stderr = System.err;
        System.setErr(new PrintStream(err, true));
        applet.openLPT("/dev/lp0");
        applet.openLPT("/dev/lp0");
        applet.writetoLPT("^XA");
        applet.closeLPT();
        applet.openLPT("/dev/lp0");
        applet.closeLPT();
        applet.openLPT("/dev/nonexistent");
        applet.writetoLPT("^XZ");
        applet.closeLPT();
        System.setErr(stderr);
        // The (?s) flag lets .* cross line breaks, and the pattern requires the three messages in
        // this order.
        assertTrue(err.toString().matches("(?s).*PortInUse.*NoSuchPort.*writetoLPT.*"));
        // Zero bytes shows that neither failed open let a write through.
        assertEquals(0, Files.size(LPT));
        applet.openLPT("/dev/lp0");
        applet.writetoLPT("^XA");
        applet.closeLPT();
        assertEquals("^XA", Files.readString(LPT));
    }
}
