/*
 * Horizontal placement choices for content on a 384-dot printer row.
 */
package thermal.printer;

public enum Alignment {
    ALIGN_RIGHT,
    ALIGN_CENTER,
    ALIGN_LEFT,
}
