package com.cydaro.ui.adapter;

/**
 * The month list of a yearly report row. Its only use is the type of QuarterTaskYearReportAdapter's
 * unused holder field; nothing constructs it or calls a member, so it has none.
 */
public class MonthAdapter {
}
