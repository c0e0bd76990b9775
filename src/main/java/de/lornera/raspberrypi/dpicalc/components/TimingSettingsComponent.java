/*
 * Builds the timing settings form and assembles a dpi_timings= line from it. Thirteen text fields
 * report each insert or removal through the DocumentListener methods. The polarity and
 * aspect-ratio combos and the interlace box report through actionPerformed. Each of these paths
 * calls calculateValues, which rebuilds the whole line from the current values and writes it to
 * resultValueTBox. The Next button, recognised by its source class, calls MainClass.changeDisplay
 * instead.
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
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class TimingSettingsComponent extends JPanel implements ActionListener, DocumentListener
{
    private JPanel formElementsPanel = new JPanel();
    private JPanel buttonPanel = new JPanel();
    private JPanel headerPanel = new JPanel();
    private JTextField hActivePixelsTBox = new JTextField();
    private JTextField hFrontPorchTBox = new JTextField();
    private JTextField hSyncPulseTBox = new JTextField();
    private JTextField hBackPorchTBox = new JTextField();
    private JTextField vActiveLinesTBox = new JTextField();
    private JTextField vFrontPorchTBox = new JTextField();
    private JTextField vSyncPulseTBox = new JTextField();
    private JTextField vBackPorchTBox = new JTextField();
    private JTextField vSyncOffsetATBox = new JTextField();
    private JTextField vSyncOffsetBTBox = new JTextField();
    private JTextField pixelRepTBox = new JTextField();
    private JTextField frameRateTBox = new JTextField();
    private JTextField pixelClockTBox = new JTextField();
    /**
     * Built in the constructor rather than here because their option arrays are declared below
     * them.
     */
    private JComboBox<String> hSyncPolarityCBox;
    private JComboBox<String> vSyncPolarityCBox;
    private JComboBox<String> aspectRatioCBox;
    private JCheckBox interlacesCBox = new JCheckBox();
    private JLabel headingLabel = new JLabel("<html><span style='font-size:20px'>Timing Settings</span></html>");
    private JLabel tutorialLinkLabel = new JLabel("<html>Visit <a href=\"https://tutorials.example/\">tutorials.example</a> for a tutorial and more information!</html>");
    private JLabel hActivePixelsLabel = new JLabel("Horizontal Pixels:");
    private JLabel hFrontPorchLabel = new JLabel("Horizontal Front Porch:");
    private JLabel hSyncPulseLabel = new JLabel("HSYNC Duration:");
    private JLabel hBackPorchLabel = new JLabel("Horizontal Back Porch:");
    private JLabel vActiveLinesLabel = new JLabel("Active Lines:");
    private JLabel vFrontPorchLabel = new JLabel("Vertical Front Porch:");
    private JLabel vSyncPulseLabel = new JLabel("VSYNC Duration:");
    private JLabel vBackPorchLabel = new JLabel("Vertical Back Porch:");
    private JLabel vSyncOffsetALabel = new JLabel("VSYNC Offset A:");
    private JLabel vSyncOffsetBLabel = new JLabel("VSYNC Offset B:");
    private JLabel pixelRepLabel = new JLabel("Pixel Rep:");
    private JLabel frameRateLabel = new JLabel("Framerate:");
    private JLabel pixelClockLabel = new JLabel("Pixel Clock (Hz):");
    private JLabel hSyncPolarityLabel = new JLabel("HSYNC Polarity:");
    private JLabel vSyncPolarityLabel = new JLabel("VSYNC Polarity:");
    private JLabel aspectRatioLabel = new JLabel("Aspect Ratio:");
    private JLabel interlacesLabel = new JLabel("Interlace:");
    private JTextField resultValueTBox = new JTextField();
    private JButton nextButton = new JButton("Next");
    /**
     * The selected index + 1 goes into the output, so these eight ratios become 1 to 8 in list
     * order.
     */
    private final String[] aspectRatioTypes = {"HDMI_ASPECT_4_3", "HDMI_ASPECT_14_9", "HDMI_ASPECT_16_9", "HDMI_ASPECT_5_4", "HDMI_ASPECT_16_10", "HDMI_ASPECT_15_9", "HDMI_ASPECT_21_9", "HDMI_ASPECT_64_27"};
    /**
     * Index 0 (LOW) or 1 (High) is written unchanged as the polarity value for both HSYNC and
     * VSYNC.
     */
    private final String[] polarityTypes = {"LOW Sync Pulse", "High Sync Pulse"};

    public TimingSettingsComponent()
    {
        setLayout(new BorderLayout());
        setBorder(BorderFactory.createEmptyBorder(20, 25, 25, 25));
        // Two rows hold the result field above the Next button.
        buttonPanel.setLayout(new GridLayout(2, 1, 0, 3));
        headerPanel.setLayout(new GridLayout(2, 1, 0, 3));
        hSyncPolarityCBox = new JComboBox<>(polarityTypes);
        vSyncPolarityCBox = new JComboBox<>(polarityTypes);
        aspectRatioCBox = new JComboBox<>(aspectRatioTypes);
        // 17 rows by 2 columns exactly fits the 17 label-control pairs added below, one pair per
        // row.
        formElementsPanel.setLayout(new GridLayout(17, 2, 10, 3));
        formElementsPanel.setBorder(BorderFactory.createEmptyBorder(20, 0, 10, 0));

        // Text fields are watched through their documents so the result follows every edit as it
        // is typed, not only on Enter. Combos and the check box use action events.
        nextButton.addActionListener(this);
        hActivePixelsTBox.getDocument().addDocumentListener(this);
        hFrontPorchTBox.getDocument().addDocumentListener(this);
        hSyncPulseTBox.getDocument().addDocumentListener(this);
        hBackPorchTBox.getDocument().addDocumentListener(this);
        vActiveLinesTBox.getDocument().addDocumentListener(this);
        vFrontPorchTBox.getDocument().addDocumentListener(this);
        vSyncPulseTBox.getDocument().addDocumentListener(this);
        vBackPorchTBox.getDocument().addDocumentListener(this);
        vSyncOffsetATBox.getDocument().addDocumentListener(this);
        vSyncOffsetBTBox.getDocument().addDocumentListener(this);
        pixelRepTBox.getDocument().addDocumentListener(this);
        frameRateTBox.getDocument().addDocumentListener(this);
        pixelClockTBox.getDocument().addDocumentListener(this);
        hSyncPolarityCBox.addActionListener(this);
        vSyncPolarityCBox.addActionListener(this);
        aspectRatioCBox.addActionListener(this);
        interlacesCBox.addActionListener(this);

        // The rows follow the same order as the values in the dpi_timings line, so the form and
        // the result can be read side by side.
        formElementsPanel.add(hActivePixelsLabel);
        formElementsPanel.add(hActivePixelsTBox);
        formElementsPanel.add(hSyncPolarityLabel);
        formElementsPanel.add(hSyncPolarityCBox);
        formElementsPanel.add(hFrontPorchLabel);
        formElementsPanel.add(hFrontPorchTBox);
        formElementsPanel.add(hSyncPulseLabel);
        formElementsPanel.add(hSyncPulseTBox);
        formElementsPanel.add(hBackPorchLabel);
        formElementsPanel.add(hBackPorchTBox);
        formElementsPanel.add(vActiveLinesLabel);
        formElementsPanel.add(vActiveLinesTBox);
        formElementsPanel.add(vSyncPolarityLabel);
        formElementsPanel.add(vSyncPolarityCBox);
        formElementsPanel.add(vFrontPorchLabel);
        formElementsPanel.add(vFrontPorchTBox);
        formElementsPanel.add(vSyncPulseLabel);
        formElementsPanel.add(vSyncPulseTBox);
        formElementsPanel.add(vBackPorchLabel);
        formElementsPanel.add(vBackPorchTBox);
        formElementsPanel.add(vSyncOffsetALabel);
        formElementsPanel.add(vSyncOffsetATBox);
        formElementsPanel.add(vSyncOffsetBLabel);
        formElementsPanel.add(vSyncOffsetBTBox);
        formElementsPanel.add(pixelRepLabel);
        formElementsPanel.add(pixelRepTBox);
        formElementsPanel.add(frameRateLabel);
        formElementsPanel.add(frameRateTBox);
        formElementsPanel.add(interlacesLabel);
        formElementsPanel.add(interlacesCBox);
        formElementsPanel.add(pixelClockLabel);
        formElementsPanel.add(pixelClockTBox);
        formElementsPanel.add(aspectRatioLabel);
        formElementsPanel.add(aspectRatioCBox);
        buttonPanel.add(resultValueTBox);
        buttonPanel.add(nextButton);
        headerPanel.add(headingLabel);
        headerPanel.add(tutorialLinkLabel);

        add(headerPanel, BorderLayout.NORTH);
        add(formElementsPanel, BorderLayout.CENTER);
        add(buttonPanel, BorderLayout.SOUTH);
    }

    /**
     * Joins 17 space-separated values in a fixed order. Text fields go in as typed, polarities as
     * index 0 or 1, interlace as 1 or 0, and aspect ratio as index + 1. Text is not parsed, so
     * non-numeric input passes through unchanged, and an empty field still adds its separating
     * space, leaving two spaces in a row.
     */
    private void calculateValues()
    {
        String resultString = "dpi_timings=";
        // For example, 800 pixels with LOW polarity and HDMI_ASPECT_16_9 (index 2) gives a line
        // that starts dpi_timings=800 0 and ends in 3.
        resultString += hActivePixelsTBox.getText();
        resultString += " "+hSyncPolarityCBox.getSelectedIndex();
        resultString += " "+hFrontPorchTBox.getText();
        resultString += " "+hSyncPulseTBox.getText();
        resultString += " "+hBackPorchTBox.getText();
        resultString += " "+vActiveLinesTBox.getText();
        resultString += " "+vSyncPolarityCBox.getSelectedIndex();
        resultString += " "+vFrontPorchTBox.getText();
        resultString += " "+vSyncPulseTBox.getText();
        resultString += " "+vBackPorchTBox.getText();
        resultString += " "+vSyncOffsetATBox.getText();
        resultString += " "+vSyncOffsetBTBox.getText();
        resultString += " "+pixelRepTBox.getText();
        resultString += " "+frameRateTBox.getText();
        resultString += " "+(interlacesCBox.isSelected() ? "1" : "0");
        resultString += " "+pixelClockTBox.getText();
        // The aspect ratio is the last value.
        resultString += " "+(aspectRatioCBox.getSelectedIndex()+1);
        resultValueTBox.setText(resultString);
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        // This is an exact class match: only Next is a plain JButton, so events from the JComboBox
        // and JCheckBox sources rebuild the result instead.
        if(e.getSource().getClass().equals(JButton.class))
        {
            MainClass.changeDisplay();
        }
        else
        {
            calculateValues();
        }
    }

    /**
     * All three document callbacks run the same full rebuild, so the kind of edit makes no
     * difference to the result.
     */
    @Override
    public void insertUpdate(DocumentEvent e)
    {
        calculateValues();
    }

    @Override
    public void removeUpdate(DocumentEvent e)
    {
        calculateValues();
    }

    @Override
    public void changedUpdate(DocumentEvent e)
    {
        calculateValues();
    }
}
