/*
 * Starts the program through its entry point and then walks its two windows, reading by reflection
 * the frames and pages MainClass holds in statics. The second test uses the very frames and pages
 * that the first test's call to main created, so it passes only when run after the first.
 */
package de.lornera.raspberrypi.dpicalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import de.lornera.raspberrypi.dpicalc.windows.RDPICFrame;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * MainClass keeps its frames and page state in statics, so the start test runs before the Next
 * test.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MainClassTest
{
    @Test
    public void test1StartShowsSignalSettingsOnly() throws Exception
    {
        MainClass.main(new String[0]);
        // Passing the class rather than an instance makes Controls read a static field.
        RDPICFrame frame1 = Controls.get(MainClass.class, "frame1");
        RDPICFrame frame2 = Controls.get(MainClass.class, "frame2");
        JPanel ssc = Controls.get(MainClass.class, "ssc");
        assertTrue(frame1.isVisible());
        assertFalse(frame2.isVisible());
        // The signal page must sit inside the first frame, which makes that frame the starting
        // page.
        assertSame(frame1, SwingUtilities.getWindowAncestor(ssc));
        assertEquals("RPi DPI-Calculator", frame1.getTitle());
    }

    @Test
    public void test2NextFlipsBetweenPages() throws Exception
    {
        RDPICFrame frame1 = Controls.get(MainClass.class, "frame1");
        RDPICFrame frame2 = Controls.get(MainClass.class, "frame2");
        // Each page has its own private nextButton, reached in two steps: first the page from
        // MainClass, then the button from the page.
        JButton signalNext = Controls.get(Controls.get(MainClass.class, "ssc"), "nextButton");
        JButton timingNext = Controls.get(Controls.get(MainClass.class, "tsc"), "nextButton");

        signalNext.doClick();
        assertFalse(frame1.isVisible());
        assertTrue(frame2.isVisible());

        timingNext.doClick();
        assertTrue(frame1.isVisible());
        assertFalse(frame2.isVisible());
    }
}
