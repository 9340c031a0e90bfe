// Stand-in for SAP Fiori's FormCell (not in the tree, not served): a form cell holding a value of type T,
// the kinds of form cell, and the listener a form cell tells about value changes.
package com.sap.cloud.mobile.fiori.formcell;

public interface FormCell<T> {
    T getValue();

    void setValue(T value);

    CellValueChangeListener<T> getCellValueChangeListener();

    void setCellValueChangeListener(CellValueChangeListener<T> listener);

    /** The cell's WidgetType ordinal. */
    int getCellType();

    boolean isEditable();

    void setEditable(boolean editable);

    /** The kinds of form cell. */
    enum WidgetType {
        /**
         * Only three kinds here; the SDK's WidgetType has many more cell kinds.
         */
        DATE_TIME_PICKER,
        DURATION_PICKER,
        SIGNATURE_CAPTURE_INLINE
    }

    /** Told when a cell's value (or range of values) changes; may give the text the cell shows for it. */
    abstract class CellValueChangeListener<T> {
        public void cellChanged(T value) {
            cellChangeHandler(value);
        }

        public void cellChanged(T start, T end) {
            cellChangeHandler(start, end);
        }

        protected abstract void cellChangeHandler(T value);

        protected void cellChangeHandler(T start, T end) {
        }

        /** The text the cell shows for value, or null to let the cell format it. */
        public CharSequence updatedDisplayText(T value) {
            return null;
        }

        public void focusChanged(T value) {
        }
    }
}
