/*
 * Shows a compact preview of timeline entries: an optional title row, up to two (phone) or four
 * (tablet) preview cells side by side, a centered empty headline when there are no cells, and an
 * optional full-width "see all" row. setCellList copies the input entries, splits multi-day
 * entries into one entry per day, sorts them by timestamp, and assigns past, today or future
 * states and duplicate-timestamp marks. It then builds cell views for a window that starts just
 * before the first entry dated today or later. onMeasure attaches and measures those cells, and
 * onLayout stacks the title, the row of cells and the button from top to bottom.
 */
package com.sap.cloud.mobile.fiori.timeline;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.color.MaterialColors;
import com.sap.cloud.mobile.fiori.R;
import com.sap.cloud.mobile.fiori.common.Utility;
import com.sap.cloud.mobile.fiori.timeline.views.TimelineCellView;
import com.sap.cloud.mobile.fiori.timeline.views.TimelineLineView;
import com.sap.cloud.mobile.fiori.timeline.views.TimelinePreviewCellView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public class TimelinePreviewView extends ViewGroup {

    /**
     * Indexes into the int arrays returned by getTimestampInfo and the three-element date arrays
     * built here; areDatesSame reads only the first three.
     */
    private static final int YEAR = 0;
    private static final int MONTH = 1;
    private static final int DAY_OF_MONTH = 2;
    private static final int HOUR_OF_DAY = 3;
    private static final int MINUTE = 4;

    /**
     * Maximum visible cells per device class, and how many entries before the today index are
     * included when the window is chosen in setCellList.
     */
    private static final int TABLET_MAX = 4;
    private static final int MOBILE_MAX = 2;
    private static final int TABLET_OFFSET = 2;
    private static final int MOBILE_OFFSET = 1;

    /**
     * Set once in the constructor; decides both the cell count in onMeasure and the window size in
     * setCellList.
     */
    protected boolean mIsTablet;
    protected int mNumCells;
    /**
     * Position in mOrderedCellDataList of the entry that anchors the preview window; stays 0 when
     * no entry is dated today or later.
     */
    protected int mTodayIndex;

    protected int mPadding;
    protected int mPaddingTop;

    /**
     * Every sorted entry after splitting, in timestamp order. The button text reports its size.
     */
    protected List<TimelineCellData> mOrderedCellDataList = new ArrayList<>();
    /**
     * Only the cell views inside the visible window. They are added as children in onMeasure, not
     * when created.
     */
    protected List<TimelinePreviewCellView> mOrderedCellsList = new ArrayList<>();

    protected boolean mShowTitle = true;
    protected boolean mShowButton = true;
    /**
     * Read by setCellList when marking duplicates and passed on to each cell in onMeasure, so
     * marks already built stay until setCellList runs again.
     */
    protected boolean mShouldDisplayDuplicateTimestamp = false;

    protected TextView mTitle;
    protected int mTitleTextAppearance;
    protected Button mButton;
    protected int mButtonTextAppearance;
    protected int mButtonBackground;

    /**
     * Width of each cell, recomputed on every measure pass from the available width.
     */
    protected int mCellWidth;

    protected TextView mEmptyHeadlineView;
    protected CharSequence mEmptyHeadline;

    /**
     * Full-size overlay carrying the button background; it is re-added last in every measure pass
     * so it is drawn above the other children.
     */
    private View mRippleView;

    public TimelinePreviewView(Context context) {
        this(context, null);
    }

    public TimelinePreviewView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.timelineCellViewStyle);
    }

    public TimelinePreviewView(Context context, AttributeSet attrs, int defStyleAttrs) {
        this(context, attrs, defStyleAttrs, R.style.TimelineCellView);
    }

    /**
     * Reads the styled attributes, then creates the empty headline, title and button in that order
     * and adds them as children. The ripple view is created but only attached in onMeasure.
     */
    public TimelinePreviewView(Context context, AttributeSet attrs, int defStyleAttrs, int defStyleRes) {
        super(context, attrs, defStyleAttrs, defStyleRes);
        mIsTablet = Utility.isTablet(context);

        Resources res = getResources();
        mPadding = (int)res.getDimension(R.dimen.timeline_padding_start);
        mPaddingTop = (int)res.getDimension(R.dimen.timeline_padding_top);

        // Only resource ids are read from this array, and it is recycled before those ids are
        // applied to the button.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TimelineCellView, defStyleAttrs, defStyleRes);
        // Create empty headline text view
        mEmptyHeadlineView = new AppCompatTextView(getContext());
        mEmptyHeadlineView.setMaxLines(1);
        mEmptyHeadlineView.setGravity(Gravity.CENTER);
        mEmptyHeadlineView.setEllipsize(TextUtils.TruncateAt.END);
        mEmptyHeadlineView.setTextAppearance(R.style.TextAppearance_Fiori_Timeline_EmptyHeadline);
        // Must come after mEmptyHeadlineView is created, because setEmptyHeadline writes straight
        // into that view.
        setEmptyHeadline(getResources().getString(R.string.timeline_empty_headline));
        addView(mEmptyHeadlineView);

        mTitle = new AppCompatTextView(context);
        mTitle.setText(getResources().getString(R.string.timeline_preview_header));
        mTitleTextAppearance = a.getResourceId(R.styleable.TimelineCellView_timelineMonthTextAppearance, 0);
        mTitle.setTextAppearance(mTitleTextAppearance);
        addView(mTitle);

        mButton = new MaterialButton(context);
        mButton.setPadding(mPadding, 0, mPadding, 0);
        mButton.setTextAlignment(TEXT_ALIGNMENT_VIEW_START);
        // The list is still empty here, so the count shows 0 until setCellList updates it.
        mButton.setText(getResources().getString(R.string.timeline_preview_see_all, mOrderedCellDataList.size()));
        mButtonTextAppearance = a.getResourceId(R.styleable.TimelineCellView_timelineButtonTextAppearance, 0);
        mButtonBackground = a.getResourceId(R.styleable.TimelineCellView_timelineButtonBackground, 0);
        a.recycle();
        mButton.setTextAppearance(mButtonTextAppearance);
        mButton.setBackgroundResource(mButtonBackground);
        // Clears the background that was just applied. The same resource goes to the ripple view,
        // which covers the whole preview instead of only the button row.
        mButton.setBackground(null);
        // Clicks are not handled by the button; setButtonClickListener puts the listener on the
        // whole view.
        mButton.setClickable(false);
        addView(mButton);

        mRippleView = new View(context);
        mRippleView.setBackgroundResource(mButtonBackground);
        // Uses the theme surface color when the attribute resolves, else the colorSurface
        // resource.
        setBackgroundColor(MaterialColors.getColor(this,
                R.attr.sap_fiori_color_s0,
                getResources().getColor(R.color.colorSurface, null)));
    }

    /**
     * Each of these setters only triggers a relayout when the value actually changes.
     */
    public void setShowTitle(boolean showTitle) {
        if (mShowTitle != showTitle) {
            mShowTitle = showTitle;
            requestLayout();
            invalidate();
        }
    }

    public void setShowButton(boolean showButton) {
        if (mShowButton != showButton) {
            mShowButton = showButton;
            requestLayout();
            invalidate();
        }
    }

    /**
     * Installs the listener on this whole view, so a tap anywhere in the preview fires it, not
     * only a tap on the button row.
     */
    public void setButtonClickListener(OnClickListener listener) {
        setOnClickListener(listener);
    }

    public void setShouldDisplayDuplicateTimestamp(boolean shouldDisplayDuplicateTimestamp) {
        if (mShouldDisplayDuplicateTimestamp != shouldDisplayDuplicateTimestamp) {
            mShouldDisplayDuplicateTimestamp = shouldDisplayDuplicateTimestamp;
            requestLayout();
            invalidate();
        }
    }

    @Override protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        int height = 0;
        // Same count as maxIndex in setCellList, so every cell created there is attached and
        // measured here.
        mNumCells = mIsTablet ? TABLET_MAX : MOBILE_MAX;
        // Example: width 1080 with a start padding of 48 gives (1080 - 96) / 2 = 492 per cell on a
        // phone.
        mCellWidth = (int)((width-(2*getResources().getDimension(R.dimen.timeline_padding_start)))/mNumCells);

        // The title row counts as a fixed margin height rather than the title's measured height;
        // without a title, top padding is added only when there are cells.
        if (mShowTitle) {
            mTitle.measure(widthSpec, heightSpec);
            height += (int)getResources().getDimension(R.dimen.timeline_first_cell_margin_top);
        } else if (mOrderedCellsList.size() > 0){
            height += mPaddingTop;
        }

        int currentCellHeight;
        int tallestCellHeight = 0;
        for (int i = 0; (i < mNumCells && i < mOrderedCellsList.size()); i++) {
            TimelinePreviewCellView currentCell = mOrderedCellsList.get(i);
            currentCell.setCellWidth(mCellWidth);
            currentCell.setShouldDisplayDuplicateTimestamp(mShouldDisplayDuplicateTimestamp);
            // Cells are attached here rather than in setCellList; the addView override detaches
            // them first, so repeated measure passes do not fail on a child that already has a
            // parent.
            addView(currentCell);
            // WRAP_CONTENT is negative, so the clamping branches in measureChildConstrained are
            // skipped and the cell gets the spec from getChildMeasureSpec; its width comes from
            // setCellWidth.
            measureChildConstrained(currentCell, widthSpec, 0, LayoutParams.WRAP_CONTENT,
                    heightSpec, 0, LayoutParams.WRAP_CONTENT);
            currentCellHeight = currentCell.getMeasuredHeight();
            if (currentCellHeight >= tallestCellHeight) {
                tallestCellHeight = currentCellHeight;
            }
        }
        // The row is as tall as its tallest cell. With no cells, the empty headline is measured
        // only when it has text, limited to the empty-width dimension.
        if (mOrderedCellsList.size() > 0) {
            height += tallestCellHeight;
        } else {
            if (!TextUtils.isEmpty(mEmptyHeadline)) {
                // Measure empty headline
                final int emptyWidthSpec =
                        MeasureSpec.makeMeasureSpec((int) getResources().getDimension(R.dimen.timeline_empty_width),
                                MeasureSpec.AT_MOST);
                final int emptyHeightSpec =
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                mEmptyHeadlineView.measure(emptyWidthSpec, emptyHeightSpec);
                height += mEmptyHeadlineView.getMeasuredHeight();
            }
        }
        if (mShowButton) {
            height += (int)getResources().getDimension(R.dimen.timeline_first_cell_margin_top);
        }
        // Report our final dimensions.
        super.setMeasuredDimension(
                resolveSizeAndState(Math.max(width, getSuggestedMinimumWidth()), widthSpec, MeasureSpec.EXACTLY),
                resolveSizeAndState(Math.max(height, getSuggestedMinimumHeight()), heightSpec, MeasureSpec.EXACTLY));
        // Removing and re-adding makes the ripple view the last child, so it draws over the title,
        // cells and button.
        removeView(mRippleView);
        addView(mRippleView);
    }

    @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final boolean layoutRtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;

        final int width = getWidth();
        int height = 0;

        int currentChildHeight;
        int tallestChildHeight = 0;
        int currentChildWidth;
        int spaceBetweenChild = (int)getResources().getDimension(R.dimen.timeline_first_cell_margin_top);

        // Spans the whole view so the shared background and ripple cover every row.
        mRippleView.layout(0, 0, getWidth(), getHeight());

        if (mShowTitle) {
            // The title is drawn at its measured height but advances the running top only by the
            // fixed row height, matching what onMeasure added.
            mTitle.layout(mPadding, mPaddingTop, width - mPadding, mTitle.getMeasuredHeight() + mPaddingTop);
            height += (spaceBetweenChild);
        }else if (mOrderedCellsList.size() > 0){
            // A hidden title gets an empty rectangle so it draws nothing.
            mTitle.layout(0, 0, 0, 0);
            height += mPaddingTop;
        } else {
            mTitle.layout(0, 0, 0, 0);
        }
        if (mOrderedCellsList.isEmpty()) {
            // Centers the headline horizontally. r2 holds the bottom edge and b2 the right edge,
            // which is why they are passed in that order to layout.
            int l2 = (getMeasuredWidth() - mEmptyHeadlineView.getMeasuredWidth()) / 2;
            int t2 = height;
            int r2 = t2 + mEmptyHeadlineView.getMeasuredHeight();
            int b2 = l2 + mEmptyHeadlineView.getMeasuredWidth();
            mEmptyHeadlineView.layout(l2, t2, b2, r2);
            height = r2;
        } else {
            mEmptyHeadlineView.layout(0, 0, 0, 0);
        }

        // Cells fill the space between the side paddings, each exactly mCellWidth wide.
        int currentLeft = mPadding;
        int currentRight = width - mPadding;

        for (int i = 0; (i < mNumCells && i < mOrderedCellsList.size()); i++) {
            TimelinePreviewCellView currentCell = mOrderedCellsList.get(i);
            currentChildWidth = mCellWidth;
            currentChildHeight = currentCell.getMeasuredHeight();
            // In RTL the first cell sits at the right edge and later cells move left. Example with
            // 4 tablet cells, padding 32 and width 832: LTR lefts are 32, 232, 432, 632.
            if (layoutRtl) {
                currentCell.layout(currentRight - currentChildWidth, height, currentRight, height + currentChildHeight);
                currentRight -= currentChildWidth;
            } else {
                currentCell.layout(currentLeft, height, currentLeft + currentChildWidth, height + currentChildHeight);
                currentLeft += currentChildWidth;
            }
            if (currentChildHeight >= tallestChildHeight) {
                tallestChildHeight = currentChildHeight;
            }
        }

        if (mOrderedCellsList.size() > 0) {
            height += tallestChildHeight;
        }

        if (mShowButton) {
            // Centers the text vertically in the button row. Example: row height 56 and text size
            // 14 give (56 - 14) / 2 = 21 on top and bottom.
            int textTopPadding = ((int) (spaceBetweenChild - mButton.getTextSize())) / 2;
            mButton.setPadding(mPadding, textTopPadding, mPadding, textTopPadding);
            // The button spans the full width under the cells, with the same height that onMeasure
            // reserved for it.
            mButton.layout(0, height, width, height + spaceBetweenChild);
        }else {
            mButton.layout(0, 0, 0, 0);
        }
    }

    public CharSequence getEmptyHeadline() {
        return mEmptyHeadline;
    }

    /**
     * Stores the text and pushes it to the view. onMeasure skips measuring the headline while this
     * text is empty.
     */
    public void setEmptyHeadline(CharSequence headline) {
        mEmptyHeadline = headline;
        mEmptyHeadlineView.setText(headline);
        // re-layout for empty headline
        mEmptyHeadlineView.requestLayout();
        mEmptyHeadlineView.invalidate();
    }

    public void setCellList(Context context, List<TimelineCellData> cellDataList) {
        // Orders entries field by field through year, month, day, hour and minute. Equal
        // timestamps return 1 instead of 0, so the TreeSet keeps every entry with the same
        // timestamp instead of dropping all but one.
        TreeSet<TimelineCellData> orderedCellDataSet = new TreeSet<TimelineCellData>(new Comparator<TimelineCellData>() {
            @Override
            public int compare(TimelineCellData left, TimelineCellData right) {
                for (int i = 0; i < 5; i++) {
                    if (left.getTimestampInfo()[i] < right.getTimestampInfo()[i]) {
                        return -1;
                    } else if (left.getTimestampInfo()[i] > right.getTimestampInfo()[i]) {
                        return 1;
                    }
                }
                return 1;
            }
        });

        TimelineCellView.TimelineCellType previewCellType = TimelineCellView.TimelineCellType.PREVIEW;

        // Rebuilds the state from scratch on every call; the index starts at 0 so a list with only
        // past entries shows its first entries.
        mOrderedCellDataList.clear();
        mTodayIndex = 0;

        // Split multi-day cell data into individual cells for each day
        for (int i = 0; i < cellDataList.size(); i++) {
            // Make deep copy of cell data so that original list is not changed
            TimelineCellData cellData = new TimelineCellData(context);
            // Each entry is copied before its type, date, headline and state are changed.
            cellData.copy(cellDataList.get(i));
            cellData.setCellType(previewCellType);

            // Check if cell has multiple days
            if (!cellData.getStartDate().equals(cellData.getEndDate())) {
                Calendar startCal = Calendar.getInstance();
                startCal.setTime(cellData.getStartDate());
                Calendar endCal = Calendar.getInstance();
                endCal.setTime(cellData.getEndDate());
                int[] startDate = new int[] {
                        startCal.get(Calendar.YEAR),
                        startCal.get(Calendar.MONTH),
                        startCal.get(Calendar.DAY_OF_MONTH)
                };
                int[] endDate = new int[] {
                        endCal.get(Calendar.YEAR),
                        endCal.get(Calendar.MONTH),
                        endCal.get(Calendar.DAY_OF_MONTH)
                };
                int difference = 0;
                // Counts calendar-day steps from the start day to the end day. Example: start
                // March 30 and end April 1 give difference 2, which becomes three cells.
                while(!areDatesSame(startDate, endDate)) {
                    startCal.add(Calendar.DAY_OF_MONTH, 1);
                    startDate[0] = startCal.get(Calendar.YEAR);
                    startDate[1] = startCal.get(Calendar.MONTH);
                    startDate[2] = startCal.get(Calendar.DAY_OF_MONTH);
                    difference++;
                }
                // If there is multiple dates, create a new cell for each date
                if(difference != 0) {
                    // Each copy keeps the start time of day but moves forward one day per step.
                    // The headline is formatted with the original headline, the day number and the
                    // total, such as day 2 of 3.
                    for (int day = 1; day <= difference + 1; day++) {
                        TimelineCellData newCell = new TimelineCellData(context);
                        newCell.copy(cellData);
                        Calendar workingDate = Calendar.getInstance();
                        workingDate.setTime(cellData.getStartDate());
                        workingDate.add(Calendar.DAY_OF_MONTH, day-1);
                        newCell.setDueDate(workingDate.getTime());

                        String headlinePrefix = getResources().getString(R.string.timeline_preview_multiday,
                                cellData.getHeadline(), day, difference+1);
                        newCell.setHeadline(headlinePrefix);
                        newCell.setCellType(previewCellType);
                        orderedCellDataSet.add(newCell);
                    }
                } else {
                    orderedCellDataSet.add(cellData);
                }
            } else {
                orderedCellDataSet.add(cellData);
            }
        }

        // All zeros with a null prevCell, so the first entry always takes the different-day
        // branch.
        int[] previousTimestamp = new int[] { 0, 0, 0, 0, 0 };
        Iterator<TimelineCellData> iterator = orderedCellDataSet.iterator();
        Calendar todayCal = Calendar.getInstance();
        int[] today = new int[] { todayCal.get(Calendar.YEAR), todayCal.get(Calendar.MONTH), todayCal.get(Calendar.DAY_OF_MONTH) };
        // Becomes true at the first entry dated today or later; after that, entries are not
        // re-checked as the today anchor.
        boolean isBeforeToday = false;
        // Keeps each entry's timestamp type before duplicate marking, indexed the same as
        // mOrderedCellDataList, so the first visible cell can have its type restored.
        List<TimelineCellView.TimelineCellTimestampType> currentCellTypeList = new ArrayList<>();

        TimelineCellData currentCell;
        TimelineCellData prevCell = null;
        while(iterator.hasNext()) {
            currentCell = iterator.next();

            currentCellTypeList.add(currentCell.getTimestampType());
            int[] currentTimestamp = currentCell.getTimestampInfo();
            Calendar currentCal = Calendar.getInstance();
            currentCal.setTime(currentCell.getStartDate());
            // Same-day branch. When the previous entry holds TODAY_EVENT and neither entry is
            // TIME-typed, the marker moves forward, so the last untimed entry of the run carries
            // TODAY_EVENT and the earlier ones become TODAY_EVENT_EARLY.
            if (areDatesSame(currentTimestamp, previousTimestamp)  && prevCell != null) {
                if (prevCell.getTimeState() == TimelineCellView.TimelineTimeState.TODAY_EVENT) {
                    if (!(prevCell.getTimestampType() == TimelineCellView.TimelineCellTimestampType.TIME ||
                            currentCell.getTimestampType() == TimelineCellView.TimelineCellTimestampType.TIME)) {
                        prevCell.setTimeState(TimelineCellView.TimelineTimeState.TODAY_EVENT_EARLY);
                        currentCell.setTimeState(TimelineCellView.TimelineTimeState.TODAY_EVENT);
                        setPastTense(currentCell);
                    }
                } else {
                    // Other same-day entries follow the flag: FUTURE once the today-or-later point
                    // has passed, otherwise PAST in past tense.
                    if (isBeforeToday) {
                        currentCell.setTimeState(TimelineCellView.TimelineTimeState.FUTURE);
                    } else {
                        currentCell.setTimeState(TimelineCellView.TimelineTimeState.PAST);
                        setPastTense(currentCell);
                    }
                }
                // Two timed entries with equal hour and minute make the later one a DUPLICATE
                // unless duplicates are shown. Its due date is reset to its start date either way.
                if (prevCell.getTimestampType() == TimelineCellView.TimelineCellTimestampType.TIME &&
                        currentCell.getTimestampType() == TimelineCellView.TimelineCellTimestampType.TIME) {
                    if (currentTimestamp[HOUR_OF_DAY] == previousTimestamp[HOUR_OF_DAY] &&
                            currentTimestamp[MINUTE] == previousTimestamp[MINUTE]) {
                        if (!mShouldDisplayDuplicateTimestamp){
                            currentCell.setTimestampType(TimelineCellView.TimelineCellTimestampType.DUPLICATE);
                        }
                        currentCell.setDueDate(currentCell.getStartDate());
                    } else {
                        // Two timed entries at different times move the today marker forward. The
                        // new holder becomes the anchor only if its start is not after the current
                        // moment.
                        if (prevCell.getTimeState() == TimelineCellView.TimelineTimeState.TODAY_EVENT) {
                            prevCell.setTimeState(TimelineCellView.TimelineTimeState.TODAY_EVENT_EARLY);
                            currentCell.setTimeState(TimelineCellView.TimelineTimeState.TODAY_EVENT);
                            if (currentCal.compareTo(todayCal) <= 0) {
                                setPastTense(currentCell);
                                mTodayIndex =  mOrderedCellDataList.size();
                            }
                        }
                    }
                } else {
                    // When either entry is untimed, same-day entries count as duplicates.
                    if (!mShouldDisplayDuplicateTimestamp){
                        currentCell.setTimestampType(TimelineCellView.TimelineCellTimestampType.DUPLICATE);
                    }
                    currentCell.setDueDate(currentCell.getStartDate());
                }

            } else {
                // Different-day branch. The first entry dated today becomes TODAY_EVENT and the
                // anchor. It stays in present tense only when it is timed and starts after now.
                if (!isBeforeToday && areDatesSame(currentTimestamp, today)) {
                    currentCell.setTimeState(TimelineCellView.TimelineTimeState.TODAY_EVENT);
                    if (!(currentCell.getTimestampType() == TimelineCellView.TimelineCellTimestampType.TIME
                            && currentCal.compareTo(todayCal) > 0)) {
                        setPastTense(currentCell);
                    }
                    mTodayIndex =  mOrderedCellDataList.size();
                    isBeforeToday = true;
                } else if (!isBeforeToday && currentCal.compareTo(todayCal) > 0) {
                    currentCell.setTimeState(TimelineCellView.TimelineTimeState.FUTURE);
                    mTodayIndex =  mOrderedCellDataList.size();
                    isBeforeToday = true;
                } else {
                    // Calendar.compareTo compares exact instants. An entry starting at exactly the
                    // current moment keeps its existing state.
                    if (currentCal.compareTo(todayCal) < 0) {
                        currentCell.setTimeState(TimelineCellView.TimelineTimeState.PAST);
                        setPastTense(currentCell);
                    } else if (currentCal.compareTo(todayCal) > 0) {
                        currentCell.setTimeState(TimelineCellView.TimelineTimeState.FUTURE);
                    }
                }
            }
            // Added after the anchor index was taken from the size, so mTodayIndex equals this
            // entry's position.
            mOrderedCellDataList.add(currentCell);
            previousTimestamp = currentCell.getTimestampInfo();
            prevCell = currentCell;
        }
        // Only the ends of the full list are tagged, not the ends of the visible window.
        if (mOrderedCellDataList.size() > 0) {
            mOrderedCellDataList.get(0).setOrderType(TimelineCellView.TimelineOrderType.FIRST);
            mOrderedCellDataList.get(mOrderedCellDataList.size() - 1).setOrderType(TimelineCellView.TimelineOrderType.LAST);
        }
        mButton.setText(getResources().getString(R.string.timeline_preview_see_all, mOrderedCellDataList.size()));
        // Old cell views are detached here; new ones are only attached on the next measure pass.
        for (TimelinePreviewCellView oldCell : mOrderedCellsList) {
            removeView(oldCell);
        }
        mOrderedCellsList.clear();

        int maxIndex = mIsTablet ? TABLET_MAX : MOBILE_MAX;
        int offset = mIsTablet ? TABLET_OFFSET : MOBILE_OFFSET;
        // Example: on a phone with mTodayIndex 5, min is 4, so entries 4 and 5 are shown. On a
        // tablet with mTodayIndex 1, min clamps to 0 and entries 0 to 3 are shown.
        int min = Math.max(0, mTodayIndex - offset);

        for (int i = min; i < min + maxIndex && i < mOrderedCellDataList.size(); i++) {
            TimelinePreviewCellView timelineCell = new TimelinePreviewCellView(context);
            timelineCell.bind(mOrderedCellDataList.get(i));
            // The first visible cell must show its own timestamp, so a DUPLICATE mark there is
            // replaced by the type recorded before marking.
            if (i == min && mOrderedCellDataList.get(i).getTimestampType() == TimelineCellView.TimelineCellTimestampType.DUPLICATE) {
                timelineCell.setTimestampType(currentCellTypeList.get(i));
            }
            // The bar style depends on the cell's place in the full ordered list, not in the
            // visible window.
            timelineCell.setChronologyBarType(TimelineLineView.getTimelineViewType(i, mOrderedCellDataList.size(), true));
            mOrderedCellsList.add(timelineCell);
        }
    }

    /**
     * Compares only year, month and day, so full five-field timestamps and three-field date arrays
     * can be mixed.
     */
    private boolean areDatesSame(int[] cellOneDate, int[] cellTwoDate) {
        return (cellOneDate[YEAR] == cellTwoDate[YEAR] && cellOneDate[MONTH] == cellTwoDate[MONTH] &&
                cellOneDate[DAY_OF_MONTH] == cellTwoDate[DAY_OF_MONTH]);
    }

    /**
     * Maps each present state to its past counterpart. Any other state is left unchanged.
     */
    private void setPastTense(TimelineCellData cell) {
        TimelineCellView.TimelineCellState currentState = cell.getState();
        if (currentState == TimelineCellView.TimelineCellState.START) {
            cell.setState(TimelineCellView.TimelineCellState.PAST_START);
        } else if (currentState == TimelineCellView.TimelineCellState.DONE) {
            cell.setState(TimelineCellView.TimelineCellState.PAST);
        } else if (currentState == TimelineCellView.TimelineCellState.PROGRESS) {
            cell.setState(TimelineCellView.TimelineCellState.PAST_PROGRESS);
        } else if (currentState == TimelineCellView.TimelineCellState.UPCOMING) {
            cell.setState(TimelineCellView.TimelineCellState.PAST_UPCOMING);
        } else if (currentState == TimelineCellView.TimelineCellState.END) {
            cell.setState(TimelineCellView.TimelineCellState.PAST_END);
        }
    }

    /**
     * Detaches a child from its current parent before adding it, so views re-added on every
     * measure pass, such as the cells and the ripple view, do not fail.
     */
    @Override
    public void addView(View child) {
        if (child.getParent() != null) {
            removeView(child);
        }
        super.addView(child);
    }

    /**
     * Returns the internal lists themselves, so changes made by callers affect this view.
     */
    public List<TimelineCellData> getOrderedCellDataList() {
        return mOrderedCellDataList;
    }

    public List<TimelinePreviewCellView> getOrderedCellsList() {
        return mOrderedCellsList;
    }

    /**
     * Ask one of the children of this view to measure itself, taking into
     * account both the MeasureSpec requirements for this view and its padding.
     * The heavy lifting is done in getChildMeasureSpec.
     *
     * @param child The child to measure
     * @param parentWidthMeasureSpec The width requirements for this view
     * @param widthUsed Extra space that has been used up by the parent
     *        horizontally (possibly by other children of the parent)
     * @param maxWidth Maximum width of the view
     * @param parentHeightMeasureSpec The height requirements for this view
     * @param heightUsed Extra space that has been used up by the parent
     *        vertically (possibly by other children of the parent)
     * @param maxHeight Maximum height of child view
     */
    protected void measureChildConstrained(View child, int parentWidthMeasureSpec, int widthUsed, int maxWidth,
                                           int parentHeightMeasureSpec, int heightUsed, int maxHeight) {
        // Padding and used space are subtracted before the child spec is built.
        final ViewGroup.LayoutParams lp = child.getLayoutParams();

        int childWidthMeasureSpec = getChildMeasureSpec(parentWidthMeasureSpec, getPaddingLeft() +
                getPaddingRight() + widthUsed, lp.width);
        int childHeightMeasureSpec = getChildMeasureSpec(parentHeightMeasureSpec, getPaddingTop() +
                getPaddingBottom() + heightUsed, lp.height);

        int widthMode = MeasureSpec.getMode(childWidthMeasureSpec);
        // With a non-negative maximum, a width that is not already exact becomes EXACTLY.
        // UNSPECIFIED takes the maximum as is, and AT_MOST takes the smaller of the offered size
        // and the maximum.
        if (widthMode != MeasureSpec.EXACTLY && maxWidth >= 0) {
            if (widthMode == MeasureSpec.UNSPECIFIED) {
                widthMode = MeasureSpec.EXACTLY;
            } else {
                widthMode = MeasureSpec.EXACTLY;
                maxWidth = Math.min(MeasureSpec.getSize(childWidthMeasureSpec), maxWidth);
            }
            childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, widthMode);
        }
        int heightMode = MeasureSpec.getMode(childHeightMeasureSpec);
        // Height gets the same treatment as width, using maxHeight.
        if (heightMode != MeasureSpec.EXACTLY && maxHeight >= 0) {
            if (heightMode == MeasureSpec.UNSPECIFIED) {
                heightMode = MeasureSpec.EXACTLY;
            } else {
                heightMode = MeasureSpec.EXACTLY;
                maxHeight = Math.min(MeasureSpec.getSize(childHeightMeasureSpec), maxHeight);
            }
            childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, heightMode);
        }
        child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
    }
}
