/*
 * Sets the options of a fresh signal settings page and checks that the page shows the combined bit
 * field three ways at once: as binary, as decimal and as the config line.
 */
package de.lornera.raspberrypi.dpicalc.components;

import static org.junit.Assert.assertEquals;

import de.lornera.raspberrypi.dpicalc.Controls;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.Test;

public class SignalSettingsComponentTest
{
    @Test
    public void optionsGiveTheirBitsInTheOutputFormatLine() throws Exception
    {
        SignalSettingsComponent page = new SignalSettingsComponent();
        Controls.<JComboBox<?>>get(page, "outputFormatCBox").setSelectedItem("DPI_OUTPUT_FORMAT_24BIT_888");
        Controls.<JComboBox<?>>get(page, "rgbOrderCBox").setSelectedItem("DPI_RGB_ORDER_BGR");
        Controls.<JComboBox<?>>get(page, "outputEnableModeCBox").setSelectedItem("Combined Sync");
        Controls.<JCheckBox>get(page, "invertPixelClockCBox").doClick();
        Controls.<JCheckBox>get(page, "disableVSyncCBox").doClick();
        Controls.<JCheckBox>get(page, "invertHSyncCBox").doClick();
        Controls.<JComboBox<?>>get(page, "hSyncPhaseCBox").setSelectedItem("Falling Edge Triggered");

        // Phases OE V H: 001 (bits 22-20), reserved 0, inverts OE V H: 001 (18-16), reserved 0,
        // disables OE V H: 010 (14-12), reserved 00, pixel clock 1, output enable mode 1,
        // RGB order BGR 0010, output format 24 bit 0111.
        assertEquals("00100010010001100100111", Controls.<JLabel>get(page, "binaryValueLabel").getText());
        // The decimal text is the same value as the hexadecimal one: 0x112327 is 1048576 + 65536 +
        // 8192 + 768 + 32 + 7 = 1123111.
        assertEquals("1123111", Controls.<JLabel>get(page, "decimalValueLabel").getText());
        // Grouping the 23 bits by four from the right gives 1 1 2 3 2 7, the digits after the
        // prefix.
        assertEquals("dpi_output_format=0x112327", Controls.<JTextField>get(page, "hexadecimalValueTBox").getText());
    }
}
