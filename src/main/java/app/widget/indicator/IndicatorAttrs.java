/*
 * PageIndicator passes this array to obtainStyledAttributes and reads results by position, so
 * entry order must match those indices.
 */
package app.widget.indicator;

// Styleable attribute ids read by PageIndicator
public final class IndicatorAttrs {

    public static final int[] attrIds = new int[]{
            2130968675,
            2130968676,
            2130968677,
            2130968678,
            2130968679,
            2130968680,
            2130968681,
            2130968682,
            2130968683
    };

}
