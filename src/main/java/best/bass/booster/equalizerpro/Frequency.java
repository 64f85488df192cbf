/*
 * Holds a frequency's numeric text and unit label, both defaulting to empty.
 */
package best.bass.booster.equalizerpro;

public class Frequency {
    String range = "";
    String name = "";
}
