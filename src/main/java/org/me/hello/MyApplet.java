/*
 * An applet that, on every repaint, sends a fixed series of label-printer command strings to a
 * parallel port opened through the gnu.io library, then releases the port. openLPT sets the static
 * port fields, writetoLPT reads them and closeLPT clears them, so the calls must run in that
 * order.
 */
package org.me.hello;

import gnu.io.CommPortIdentifier;
import gnu.io.NoSuchPortException;
import gnu.io.ParallelPort;
import gnu.io.PortInUseException;

import java.applet.Applet;
import java.awt.Graphics;
import java.io.IOException;
import java.io.OutputStream;

public class MyApplet extends Applet
{

    /**
     * These fields are static, so every instance of this applet in the same JVM shares one port.
     */
    private static OutputStream outputStream;
    private static ParallelPort parallelPort;
    private static CommPortIdentifier port;

    public void paint(Graphics g)
    {
        // Painting starts a complete print job, so each repaint prints again.
        testlpt();
    }

    // Sends a ZPL label job to the printer on the parallel port, one command at a time
    public void testlpt()


    {
        // If opening fails, parallelPort stays null, and each write below ends in the generic
        // catch of writetoLPT.
        openLPT("/dev/lp0");
        writetoLPT("~SD24");

        writetoLPT("^MD1");
        writetoLPT("^XA");
        writetoLPT("^LH32,28^FS");
        writetoLPT("^FO0,0^A0B,24,26,^CI13^FD110400368^FS");
        writetoLPT("^LH96,24^FS");
        writetoLPT("^BY2,3.0^FO0,0^BCN,100,N,N,N,A^FD110400368^FS");
        writetoLPT("^LH60,24^FS");
        writetoLPT("^FO0,112^A0N,20^FDNy.  JANE SAMPLE(P)/HEMA=4^FS");
        writetoLPT("^LH358,22^FS");
        writetoLPT("^FO0,0^A0B,24,24,^CI13^FDCM^FS");
        writetoLPT("^XZ");
        writetoLPT("^FX End of job");
        writetoLPT("^XA");
        writetoLPT("^IDR:ID*.*");
        writetoLPT("^XZ");
       
         closeLPT();
    }




 public void init(){
        
    }


     public void openLPT(String portName){
        
       
        try
        {
            port = CommPortIdentifier.getPortIdentifier(portName);
            // The owner name is stored with the port's ownership, and 50 is the wait in
            // milliseconds before giving up on a busy port.
            parallelPort = (ParallelPort)port.open("Automator", 50);
           
        }
        catch (NoSuchPortException nspe)
        {
            nspe.printStackTrace();
        }
        catch (PortInUseException piue)
        {
            piue.printStackTrace();
            // This releases any port this class still holds from an earlier job.
            closeLPT();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        finally
        {
            if(port != null && port.isCurrentlyOwned())
            {
              

            }
        }
    }

     public void closeLPT()
    {
        if (parallelPort != null)
        {
            parallelPort.close();
            // Clearing the field makes a second call do nothing.
            parallelPort = null;
        }
    }

     public void writetoLPT(String output)
    {
        try
        {
            OutputStream out = parallelPort.getOutputStream();
            // Each command goes out as platform-default-encoded bytes with no separator added
            // between commands.
            out.write(output.getBytes());
            out.flush();
            out.close();
            
        }
        catch (IOException ioe)
        {
            ioe.printStackTrace();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        finally
        {
            if(port != null && port.isCurrentlyOwned())
            {
                

            }
        }
    }
}
