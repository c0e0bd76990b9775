/*
 * Puts the signal settings panel in one frame and the timing settings panel in another, hides
 * both, then shows the first through changeDisplay. Both panels' Next buttons call changeDisplay
 * to switch frames.
 */
package de.lornera.raspberrypi.dpicalc;

import de.lornera.raspberrypi.dpicalc.components.SignalSettingsComponent;
import de.lornera.raspberrypi.dpicalc.components.TimingSettingsComponent;
import de.lornera.raspberrypi.dpicalc.windows.RDPICFrame;

public class MainClass
{
    private static int display = -1;
    private static RDPICFrame frame1 = new RDPICFrame();
    private static RDPICFrame frame2 = new RDPICFrame();
    private static SignalSettingsComponent ssc = new SignalSettingsComponent();
    private static TimingSettingsComponent tsc = new TimingSettingsComponent();

    public static void main(String[] args)
    {
        frame1.add(ssc);
        frame2.add(tsc);
        frame1.setVisible(false);
        frame2.setVisible(false);
        changeDisplay();
    }

    public static void changeDisplay()
    {
        // display goes from -1 to 0 to show frame1, then from 0 to 1 to show frame2 and resets to
        // -1, so each call alternates the two frames.
        display++;
        if(display == 0)
        {
            frame1.setVisible(true);
            frame2.setVisible(false);
        }
        else
        {
            frame1.setVisible(false);
            frame2.setVisible(true);
            display = -1;
        }
    }
}
