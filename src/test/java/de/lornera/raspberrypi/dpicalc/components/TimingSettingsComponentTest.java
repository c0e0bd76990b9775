/*
 * Fills every entry field of a fresh timing settings page, picks two choices and ticks the
 * interlace box, then checks the whole dpi_timings line, and checks it again after editing one
 * field.
 */
package de.lornera.raspberrypi.dpicalc.components;

import static org.junit.Assert.assertEquals;

import de.lornera.raspberrypi.dpicalc.Controls;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.Test;

public class TimingSettingsComponentTest
{
    @Test
    public void fieldsGiveTheTimingsLineInOrder() throws Exception
    {
        TimingSettingsComponent page = new TimingSettingsComponent();
        String[][] fields = {{"hActivePixelsTBox", "800"}, {"hFrontPorchTBox", "40"}, {"hSyncPulseTBox", "48"},
            {"hBackPorchTBox", "88"}, {"vActiveLinesTBox", "480"}, {"vFrontPorchTBox", "13"},
            {"vSyncPulseTBox", "3"}, {"vBackPorchTBox", "32"}, {"vSyncOffsetATBox", "0"},
            {"vSyncOffsetBTBox", "0"}, {"pixelRepTBox", "0"}, {"frameRateTBox", "60"},
            {"pixelClockTBox", "32000000"}};
        for(String[] field : fields)
        {
            Controls.<JTextField>get(page, field[0]).setText(field[1]);
        }
        Controls.<JComboBox<?>>get(page, "hSyncPolarityCBox").setSelectedItem("High Sync Pulse");
        Controls.<JComboBox<?>>get(page, "aspectRatioCBox").setSelectedItem("HDMI_ASPECT_16_9");
        Controls.<JCheckBox>get(page, "interlacesCBox").doClick();
        JTextField result = Controls.get(page, "resultValueTBox");
        // The values come in the line's fixed order: the high choice gives 1 for the horizontal
        // sync polarity, the untouched vertical polarity gives 0, interlace gives 1 and the 16:9
        // choice gives the last value, 3.
        assertEquals("dpi_timings=800 1 40 48 88 480 0 13 3 32 0 0 0 60 1 32000000 3", result.getText());

        // Only setText is called here, so the page rebuilds the line on a text edit alone.
        Controls.<JTextField>get(page, "frameRateTBox").setText("50");
        assertEquals("dpi_timings=800 1 40 48 88 480 0 13 3 32 0 0 0 50 1 32000000 3", result.getText());
    }
}
