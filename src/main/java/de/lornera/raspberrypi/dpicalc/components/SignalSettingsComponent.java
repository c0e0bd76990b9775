/*
 * Builds the signal settings form: combo boxes and check boxes for output format, RGB order,
 * output-enable mode, and sync and pixel-clock polarity, disabling and phase, followed by the
 * resulting value in binary, in decimal and as a dpi_output_format= line. Every control except the
 * Next button sends its ActionEvent to actionPerformed, which calls calculateValues to rebuild all
 * three outputs from the current selections. The Next button instead calls
 * MainClass.changeDisplay. Until some control first fires, the output labels and field stay empty.
 */
package de.lornera.raspberrypi.dpicalc.components;

import de.lornera.raspberrypi.dpicalc.MainClass;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class SignalSettingsComponent extends JPanel implements ActionListener
{
    private JPanel formElementsPanel = new JPanel();
    private JPanel headerPanel = new JPanel();
    /**
     * Left unset here because the option arrays are declared further down; the constructor builds
     * these combos after every field initializer has run.
     */
    private JComboBox<String> outputFormatCBox;
    private JComboBox<String> rgbOrderCBox;
    private JComboBox<String> outputEnableModeCBox;
    private JCheckBox invertPixelClockCBox = new JCheckBox();
    private JCheckBox disableHSyncCBox = new JCheckBox();
    private JCheckBox disableVSyncCBox = new JCheckBox();
    private JCheckBox disableOutputEnableCBox = new JCheckBox();
    private JCheckBox invertHSyncCBox = new JCheckBox();
    private JCheckBox invertVSyncCBox = new JCheckBox();
    private JCheckBox invertOutputEnableCBox = new JCheckBox();
    private JComboBox<String> vSyncPhaseCBox;
    private JComboBox<String> outputEnablePhaseCBox;
    private JComboBox<String> hSyncPhaseCBox;
    private JLabel outputFormatLabel = new JLabel("Output Format:");
    private JLabel rgbOrderLabel = new JLabel("RGB Order:");
    private JLabel outputEnableModeLabel = new JLabel("Output Enable Mode:");
    private JLabel invertPixelClockLabel = new JLabel("Invert Pixel Clock:");
    private JLabel disableHSyncLabel = new JLabel("Disable HSYNC");
    private JLabel disableVSyncLabel = new JLabel("Disable VSYNC");
    private JLabel disableOutputEnableLabel = new JLabel("Disable Output Enable");
    private JLabel invertHSyncLabel = new JLabel("Invert HSYNC Polarity");
    private JLabel invertVSyncLabel = new JLabel("Invert VSYNC Polarity");
    private JLabel invertOutputEnableLabel = new JLabel("Invert Output Enable Polarity");
    private JLabel hSyncPhaseLabel = new JLabel("HSYNC Phase:");
    private JLabel vSyncPhaseLabel = new JLabel("VSYNC Phase:");
    private JLabel outputEnablePhaseLabel = new JLabel("Output Enable Phase:");
    private JLabel headingLabel = new JLabel("<html><span style='font-size:20px'>Signal Settings</span></html>");
    private JLabel tutorialLinkLabel = new JLabel("<html>Visit <a href=\"https://tutorials.example/\">tutorials.example</a> for a tutorial and more information!</html>");
    private JLabel binaryLabel = new JLabel("Binary Value:");
    private JLabel decimalLabel = new JLabel("Decimal Value:");
    private JLabel binaryValueLabel = new JLabel();
    private JLabel decimalValueLabel = new JLabel();
    private JTextField hexadecimalValueTBox = new JTextField();
    private JButton nextButton = new JButton("Next");
    /**
     * Only indexes into these arrays reach the output. calculateValues writes index + 1 as a 4-bit
     * number, so the seven formats become 1 to 7 and the four RGB orders become 1 to 4.
     */
    private final String[] outputFormatTypes = {"DPI_OUTPUT_FORMAT_9BIT_666", "DPI_OUTPUT_FORMAT_16BIT_565_CFG1", "DPI_OUTPUT_FORMAT_16BIT_565_CFG2", "DPI_OUTPUT_FORMAT_16BIT_565_CFG3", "DPI_OUTPUT_FORMAT_18BIT_666_CFG1", "DPI_OUTPUT_FORMAT_18BIT_666_CFG2", "DPI_OUTPUT_FORMAT_24BIT_888"};
    private final String[] rgbOrderTypes = {"DPI_RGB_ORDER_RGB", "DPI_RGB_ORDER_BGR", "DPI_RGB_ORDER_GRB", "DPI_RGB_ORDER_BRG"};
    /**
     * phaseTypes and outputEnableTypes each have two entries, so the selected index is 0 or 1 and
     * is appended as a single bit. Reordering the strings flips what that bit means, and all three
     * phase combos share this one array.
     */
    private final String[] phaseTypes = {"Rising Edge Triggered", "Falling Edge Triggered"};
    private final String[] outputEnableTypes = {"Enable when Data is valid", "Combined Sync"};

    public SignalSettingsComponent()
    {
        setLayout(new BorderLayout());
        setBorder(BorderFactory.createEmptyBorder(20, 25, 25, 25));
        // Two rows hold the heading above the tutorial text.
        headerPanel.setLayout(new GridLayout(2, 1, 0, 3));
        outputFormatCBox = new JComboBox<>(outputFormatTypes);
        rgbOrderCBox = new JComboBox<>(rgbOrderTypes);
        hSyncPhaseCBox = new JComboBox<>(phaseTypes);
        vSyncPhaseCBox = new JComboBox<>(phaseTypes);
        outputEnablePhaseCBox = new JComboBox<>(phaseTypes);
        outputEnableModeCBox = new JComboBox<>(outputEnableTypes);
        // The panel receives 34 cells: 13 label-control pairs, a blank spacer row and three result
        // rows. With a fixed row count, GridLayout derives the columns as (34 + 17) / 18 = 2, so
        // the cells fill left to right in two columns.
        formElementsPanel.setLayout(new GridLayout(18, 2, 10, 3));
        formElementsPanel.setBorder(BorderFactory.createEmptyBorder(20, 0, 10, 0));

        // The form itself is the one listener for every control, and actionPerformed tells the
        // Next button apart by its source class.
        nextButton.addActionListener(this);
        outputEnableModeCBox.addActionListener(this);
        invertPixelClockCBox.addActionListener(this);
        disableHSyncCBox.addActionListener(this);
        disableVSyncCBox.addActionListener(this);
        disableOutputEnableCBox.addActionListener(this);
        invertHSyncCBox.addActionListener(this);
        invertVSyncCBox.addActionListener(this);
        invertOutputEnableCBox.addActionListener(this);
        outputFormatCBox.addActionListener(this);
        rgbOrderCBox.addActionListener(this);
        vSyncPhaseCBox.addActionListener(this);
        outputEnablePhaseCBox.addActionListener(this);
        hSyncPhaseCBox.addActionListener(this);

        formElementsPanel.add(outputFormatLabel);
        formElementsPanel.add(outputFormatCBox);
        formElementsPanel.add(rgbOrderLabel);
        formElementsPanel.add(rgbOrderCBox);
        formElementsPanel.add(outputEnableModeLabel);
        formElementsPanel.add(outputEnableModeCBox);
        formElementsPanel.add(invertPixelClockLabel);
        formElementsPanel.add(invertPixelClockCBox);
        formElementsPanel.add(disableHSyncLabel);
        formElementsPanel.add(disableHSyncCBox);
        formElementsPanel.add(disableVSyncLabel);
        formElementsPanel.add(disableVSyncCBox);
        formElementsPanel.add(disableOutputEnableLabel);
        formElementsPanel.add(disableOutputEnableCBox);
        formElementsPanel.add(invertHSyncLabel);
        formElementsPanel.add(invertHSyncCBox);
        formElementsPanel.add(invertVSyncLabel);
        formElementsPanel.add(invertVSyncCBox);
        formElementsPanel.add(invertOutputEnableLabel);
        formElementsPanel.add(invertOutputEnableCBox);
        formElementsPanel.add(hSyncPhaseLabel);
        formElementsPanel.add(hSyncPhaseCBox);
        formElementsPanel.add(vSyncPhaseLabel);
        formElementsPanel.add(vSyncPhaseCBox);
        formElementsPanel.add(outputEnablePhaseLabel);
        formElementsPanel.add(outputEnablePhaseCBox);
        // Two empty panels fill one whole row, separating the inputs from the results.
        formElementsPanel.add(new JPanel());
        formElementsPanel.add(new JPanel());
        formElementsPanel.add(binaryLabel);
        formElementsPanel.add(binaryValueLabel);
        formElementsPanel.add(decimalLabel);
        formElementsPanel.add(decimalValueLabel);
        // An empty panel takes the label column so the hexadecimal field sits in the right-hand
        // column.
        formElementsPanel.add(new JPanel());
        formElementsPanel.add(hexadecimalValueTBox);
        headerPanel.add(headingLabel);
        headerPanel.add(tutorialLinkLabel);

        add(headerPanel, BorderLayout.NORTH);
        add(formElementsPanel, BorderLayout.CENTER);
        add(nextButton, BorderLayout.SOUTH);
    }

    /**
     * Left-pads the binary form of decimal to length digits. String.format right-aligns it with
     * spaces, which are then turned into zeros: 3 with length 4 becomes "  11" and then "0011". A
     * value that needs more than length digits is not cut.
     */
    private String decimalIntToBinaryString(int decimal, int length)
    {
        return String.format("%" + length + "s", Integer.toBinaryString(decimal)).replace(' ', '0');
    }

    private String binaryStringToDecimalString(String binary)
    {
        // The string is always 23 digits, which stays within int range.
        return "" + Integer.parseInt(binary, 2);
    }

    /**
     * Parses the bit string as base 2 and prints it in base 16 with lowercase digits, no leading
     * zeros and a 0x prefix. For example, "00000000000000000010001" is 17 and gives "0x11".
     */
    private String binaryStringToHexadecimalString(String binary)
    {
        int decimal = Integer.parseInt(binary,2);
        return "0x"+Integer.toString(decimal,16);
    }

    // Builds the dpi_output_format bit field, most significant bit first
    private void calculateValues()
    {
        // Appends from bit 22 down to bit 0. Each two-entry combo index adds exactly one
        // character, so the order of these appends alone decides which bit each setting lands on.
        String binaryString = "";
        binaryString += outputEnablePhaseCBox.getSelectedIndex();
        binaryString += vSyncPhaseCBox.getSelectedIndex();
        binaryString += hSyncPhaseCBox.getSelectedIndex();
        binaryString += "0"; // reserved bit 19
        binaryString += invertOutputEnableCBox.isSelected()   ? "1" : "0";
        binaryString += invertVSyncCBox.isSelected()          ? "1" : "0";
        binaryString += invertHSyncCBox.isSelected()          ? "1" : "0";
        binaryString += "0"; // reserved bit 15
        binaryString += disableOutputEnableCBox.isSelected()  ? "1" : "0";
        binaryString += disableVSyncCBox.isSelected()         ? "1" : "0";
        binaryString += disableHSyncCBox.isSelected()         ? "1" : "0";
        binaryString += "00"; // reserved bits 11 and 10
        binaryString += invertPixelClockCBox.isSelected()     ? "1" : "0";
        binaryString += outputEnableModeCBox.getSelectedIndex();
        // RGB order fills bits 7 to 4 and output format fills bits 3 to 0, each as index + 1. With
        // both first entries chosen and nothing else set, the string ends in 00010001, which is 17
        // and is shown as 0x11.
        binaryString += decimalIntToBinaryString(rgbOrderCBox.getSelectedIndex()+1,4);
        binaryString += decimalIntToBinaryString(outputFormatCBox.getSelectedIndex()+1,4);
        // All three outputs are set in this one call from the same string, so they agree with each
        // other.
        binaryValueLabel.setText(binaryString);
        decimalValueLabel.setText(binaryStringToDecimalString(binaryString));
        hexadecimalValueTBox.setText("dpi_output_format="+binaryStringToHexadecimalString(binaryString));
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        // Compares the exact runtime class, so only the plain JButton (Next) switches frames;
        // JComboBox and JCheckBox sources fall through to recalculation.
        if(e.getSource().getClass().equals(JButton.class))
        {
            MainClass.changeDisplay();
        }
        else
        {
            calculateValues();
        }
    }
}
