package com.support;

/**
 * Listener of RoundButton: the dial's angle in degrees, and the same angle as 0 to 100.
 */
public interface OnRegulatorChange {
    public void OnChange(int value);

    public void OnChangePrectage(int value);
}
