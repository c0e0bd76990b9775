/*
 * Checks that addComponent leaves the added label laid out with a real width, with no further
 * layout call, then disposes of the frame.
 */
package de.lornera.raspberrypi.dpicalc.windows;

import static org.junit.Assert.assertTrue;

import javax.swing.JLabel;

import org.junit.Test;

public class RDPICFrameTest
{
    @Test
    public void componentAddedToShownFrameIsLaidOut()
    {
        RDPICFrame frame = new RDPICFrame();
        JLabel label = new JLabel("added later");
        frame.addComponent(label);
        assertTrue(label.getWidth() > 0);
        frame.dispose();
    }
}
