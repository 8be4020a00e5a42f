/*
 * Holds a one-time or repeating trigger time (type, year, day offset, hour, minute) and turns it
 * into concrete dates on a GMT calendar. getCanonicalOccurrence writes the stored fields onto a
 * per-instance calendar and keeps whatever that calendar already holds for the fields it does not
 * set. getNextOccurrence(Date) steps one period forward from a given occurrence, and
 * getNextFutureOccurrence repeats that step until the date is not before now. describe builds a
 * localized text from the type's message key and caches it. Each of the five setters clears that
 * cache. The calendar is shared by these methods and is locked by synchronizing on it.
 */
package com.velvalin.denali.services;

import com.velvalin.core.util.Comparators;
import com.velvalin.denali.beanserver.beans.AbstractBean;
import com.velvalin.denali.beanserver.beans.XmlBeanInfo;
import com.velvalin.message.Resource;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class Schedule extends AbstractBean {

    /**
     * Runs once when the class loads and passes version 2, 0 to the bean info registered for this
     * class.
     */
    static
    {
        XmlBeanInfo xbi = XmlBeanInfo.getBeanInfo(Schedule.class);
        // be careful when modifying this class
        xbi.setBeanVersion(2, 0);
    }

    private static final long serialVersionUID = 1L;

    /**
     * Supplies the time and date patterns below and the message templates that describe formats.
     */
    private static Resource i18n = Resource.getBundle("com.velvalin.denali.services.Messages");

    /**
     * SimpleDateFormat is not thread-safe, so describeTime and describeOneTimeDate synchronize on
     * these shared instances before formatting.
     */
    protected static final SimpleDateFormat timeFormat = new SimpleDateFormat(i18n.getString("timeFormat"));
    protected static final SimpleDateFormat dateFormat = new SimpleDateFormat(i18n.getString("dateFormat"));

    /**
     * Indexed by Calendar day constants, SUNDAY = 1 through SATURDAY = 7, so a weekly dayOffset
     * must lie in 1..7 to be described.
     */
    protected static final String[] weekdays = new DateFormatSymbols().getWeekdays();
    private static final TimeZone tzGmt = TimeZone.getTimeZone("GMT+0");

    protected ScheduleType scheduleType;
    protected int year;
    /**
     * Meaning is schedule type dependent: day of the year, day of the week, day
     * of the month
     */
    protected int dayOffset = 1;
    protected int hour;
    protected int minute;

    protected String description;

    /**
     * Not serialized; getCalendar creates it again when it is needed.
     */
    private transient Calendar calGmt;

    /**
     * Null schedules sort first, then the order is decided by the first field that differs: type
     * code, year, dayOffset, hour, minute. The description is ignored, so schedules that differ
     * only in text compare as 0.
     */
    public static Comparator<Schedule> getComparator()
    {
        return new Comparator<Schedule>() {
            public int compare(Schedule s1, Schedule s2)
            {
                if (s1 == s2)
                {
                    return 0;
                }
                else if (s1 == null && s2 != null)
                {
                    return -1;
                }
                else if (s1 != null && s2 == null)
                {
                    return 1;
                }

                int rc = Comparators.compare(s1.scheduleType.getType(), s2.scheduleType.getType());
                if (rc != 0)
                {
                    return rc;
                }

                rc = Comparators.compare(s1.year, s2.year);
                if (rc != 0)
                {
                    return rc;
                }

                rc = Comparators.compare(s1.dayOffset, s2.dayOffset);
                if (rc != 0)
                {
                    return rc;
                }

                rc = Comparators.compare(s1.hour, s2.hour);
                if (rc != 0)
                {
                    return rc;
                }

                rc = Comparators.compare(s1.minute, s2.minute);
                if (rc != 0)
                {
                    return rc;
                }

                return 0;
            }

        };
    }

    /**
     * Leaves scheduleType null, which getScheduleType later replaces with weekly; dayOffset stays
     * 1 and year, hour and minute stay 0.
     */
    public Schedule()
    {}

    /**
     * Create a time-based (hourly through monthly) schedule
     */
    public Schedule(ScheduleType scheduleType, int minuteOffset)
    {
        // Takes the current GMT time plus minuteOffset and copies the parts the type needs. For
        // example, at 23:50 GMT an offset of 20 gives hour 0 and minute 10 on the next day, so a
        // weekly schedule takes the next day's weekday. Hourly keeps only the minute. Daily and
        // end-of-month keep dayOffset 1 and year 0. The calendar is left at that shifted time for
        // later calls.
        this.scheduleType = scheduleType;
        Calendar fillCal = getCalendar();
        fillCal.add(Calendar.MINUTE, minuteOffset);
        hour = fillCal.get(Calendar.HOUR_OF_DAY);
        minute = fillCal.get(Calendar.MINUTE);

        switch (scheduleType.getType())
        {
            case ScheduleType.ONE_TIME:
                year = fillCal.get(Calendar.YEAR);
                dayOffset = fillCal.get(Calendar.DAY_OF_YEAR);
                break;
            case ScheduleType.HOURLY:
                hour = 0;
                break;
            case ScheduleType.DAILY:
                break;
            case ScheduleType.WEEKLY:
                dayOffset = fillCal.get(Calendar.DAY_OF_WEEK);
                break;
            case ScheduleType.MONTHLY:
                dayOffset = fillCal.get(Calendar.DAY_OF_MONTH);
                break;
            case ScheduleType.END_OF_MONTH:
                break;
            default:
                break;
        }
    }

    /**
     * Create a schedule without a year.
     */
    public Schedule(ScheduleType oneTimeSchedule, int dayOffset, int hour, int minute)
    {
        // Passes year 0, which getCanonicalOccurrence reads as the current GMT year for one-time
        // schedules.
        this(oneTimeSchedule, 0, dayOffset, hour, minute);
    }

    /**
     * Create a schedule with all fields given.
     */
    public Schedule(ScheduleType scheduleType, int year, int dayOffset, int hour, int minute)
    {
        // Values are stored without range checks; out-of-range fields are only resolved later by
        // the lenient calendar.
        this.scheduleType = scheduleType;
        this.year = year;
        this.dayOffset = dayOffset;
        this.hour = hour;
        this.minute = minute;
    }

    /**
     * Synchronized on the instance so the calendar is created only once; callers then lock the
     * returned calendar itself while changing it.
     */
    private synchronized Calendar getCalendar()
    {
        if (calGmt == null)
        {
            calGmt = new GregorianCalendar(tzGmt);
        }

        return calGmt;
    }

    public static TimeZone getGmtZone()
    {
        return tzGmt;
    }

    public Object clone()
    {
        // Gives the copy its own ScheduleType with the same code instead of the original's
        // instance.
        Schedule rc = (Schedule) super.clone();
        if (scheduleType != null)
        {
            rc.scheduleType = new ScheduleType(scheduleType.getType());
        }
        return rc;
    }

    public void setScheduleType(ScheduleType scheduleType)
    {
        this.scheduleType = scheduleType;
        // Clearing the cached text makes the next describe call rebuild it from the new values.
        description = null;
    }

    public ScheduleType getScheduleType()
    {
        if (scheduleType == null)
        {
            // Stores the shared weekly constant, so later reads of the field directly are
            // non-null.
            scheduleType = ScheduleType.weekly;
        }
        return scheduleType;
    }

    public void setYear(int year)
    {
        this.year = year;
        description = null;
    }

    public int getYear()
    {
        return year;
    }

    public void setDayOffset(int dayOffset)
    {
        this.dayOffset = dayOffset;
        description = null;
    }

    public int getDayOffset()
    {
        return dayOffset;
    }

    public void setHour(int hour)
    {
        this.hour = hour;
        description = null;
    }

    public int getHour()
    {
        return hour;
    }

    public void setMinute(int minute)
    {
        this.minute = minute;
        description = null;
    }

    public int getMinute()
    {
        return minute;
    }

    public String describe()
    {
        // Builds the message arguments per type. A monthly schedule on day 15 at 09:30 passes
        // {"15", formatted 09:30}. A weekly schedule passes the weekday name from
        // weekdays[dayOffset].
        if (description == null)
        {
            String[] args;
            switch (getScheduleType().getType())
            {
                case ScheduleType.ONE_TIME:
                {
                    Date time = getCanonicalOccurrence();
                    args = new String[] { describeTime(time), describeOneTimeDate(time) };
                    break;
                }
                case ScheduleType.HOURLY:
                {
                    // Only the raw minute number is passed, for example 5 becomes "5", because an
                    // hourly schedule has no hour of its own.
                    args = new String[] { Integer.toString(minute) };
                    break;
                }
                case ScheduleType.DAILY:
                case ScheduleType.END_OF_MONTH:
                {
                    args = new String[] { describeTime() };
                    break;
                }
                case ScheduleType.WEEKLY:
                {
                    args = new String[] { weekdays[dayOffset], describeTime() };
                    break;
                }
                case ScheduleType.MONTHLY:
                {
                    args = new String[] { Integer.toString(dayOffset), describeTime() };
                    break;
                }
                default:
                {
                    throw new IllegalStateException("Unhandled schedule type: " + scheduleType.getValue());
                }
            }
            // Uses the field directly; getScheduleType at the switch has already made it non-null.
            description = i18n.format(scheduleType.getMessageKey(), args);
        }
        return description;
    }

    protected static String describeTime(Date time)
    {
        synchronized (timeFormat)
        {
            return timeFormat.format(time);
        }
    }

    protected static String describeOneTimeDate(Date time)
    {
        synchronized (dateFormat)
        {
            return dateFormat.format(time);
        }
    }

    protected String describeTime()
    {
        // Only the hour and minute of this date matter to the caller. Its day comes from whatever
        // state the calendar holds.
        return describeTime(getCanonicalOccurrence());
    }

    /**
     * Returns the schedule's time applied to the shared GMT calendar, ignoring
     * recurrence. The result may lie in the past.
     * 
     * @see #getNextOccurrence
     */
    public Date getCanonicalOccurrence()
    {
        Date rc;
        Calendar fillCal = getCalendar();
        // Only MINUTE, SECOND, MILLISECOND and the type's own fields are set. Hourly, for example,
        // keeps the hour and date the calendar last held, which is either its creation time or the
        // date a previous call left there.
        synchronized (fillCal)
        {
            fillCal.set(Calendar.MINUTE, minute);
            fillCal.set(Calendar.SECOND, 0);
            fillCal.set(Calendar.MILLISECOND, 0);
            switch (getScheduleType().getType())
            {
                case ScheduleType.ONE_TIME:
                {
                    // YEAR is set before DAY_OF_YEAR so the day number is resolved in that year.
                    // With year 0, dayOffset 32, hour 8 and minute 0 this gives 1 February 08:00
                    // GMT of the current year.
                    fillCal.set(Calendar.HOUR_OF_DAY, hour);
                    // Year 0 (no year set) stands for the current year.
                    fillCal.set(Calendar.YEAR, year != 0 ? year : new GregorianCalendar(tzGmt).get(Calendar.YEAR));
                    fillCal.set(Calendar.DAY_OF_YEAR, dayOffset);
                    break;
                }
                case ScheduleType.HOURLY:
                {
                    break;
                }
                case ScheduleType.DAILY:
                {
                    fillCal.set(Calendar.HOUR_OF_DAY, hour);
                    break;
                }
                case ScheduleType.WEEKLY:
                {
                    fillCal.set(Calendar.HOUR_OF_DAY, hour);
                    // Moves to that weekday within the calendar's current week, so the result can
                    // be earlier than the calendar's date.
                    fillCal.set(Calendar.DAY_OF_WEEK, dayOffset);
                    break;
                }
                case ScheduleType.MONTHLY:
                {
                    fillCal.set(Calendar.HOUR_OF_DAY, hour);
                    // The calendar is lenient, so day 31 in a 30-day month rolls over to the first
                    // of the next month.
                    fillCal.set(Calendar.DAY_OF_MONTH, dayOffset);
                    break;
                }
                case ScheduleType.END_OF_MONTH:
                {
                    fillCal.set(Calendar.HOUR_OF_DAY, hour);
                    // needs to check if thats in the past, if so, advance a
                    // month
                    fillCal.set(Calendar.DATE, fillCal.getActualMaximum(Calendar.DATE));
                    break;
                }
                default:
                {
                    throw new IllegalStateException("Unhandled schedule type: " + scheduleType.getValue());
                }
            }
            rc = fillCal.getTime();
        }
        return rc;
    }

    /**
     * Returns the first occurrence, starting at the canonical one, that is not
     * in the past.
     * 
     * @see #getNextOccurrence(Date)
     */
    public Date getNextOccurrence()
    {
        // Starts at the canonical occurrence and steps forward one period at a time until it
        // reaches the present or later.
        return getNextFutureOccurrence(getCanonicalOccurrence());
    }

    public Date getNextFutureOccurrence(Date date)
    {
        // Now is read once. The loop stops at the first date not before it, or at null, which a
        // past one-time schedule produces on its first step. A future one-time date is returned
        // unchanged. Example: daily 09:00 with canonical today 09:00 and now 10:00 takes one step,
        // to tomorrow 09:00.
        long currentTime = System.currentTimeMillis();
        for (; date != null && date.getTime() < currentTime; date = getNextOccurrence(date))
            ;
        return date;
    }

    /**
     * Returns the occurrence following the given one.
     * 
     * @see #getCanonicalOccurrence
     * @return Date of next occurrence, or null when there will not be another
     *         occurrence.
     */
    public Date getNextOccurrence(Date lastTime)
    {
        Calendar fillCal = getCalendar();

        synchronized (fillCal)
        {
            // Overwrites the shared calendar state. This is why every step must hold the calendar
            // lock.
            fillCal.setTime(lastTime);
            switch (getScheduleType().getType())
            {
                case ScheduleType.ONE_TIME:
                {
                    // One-time schedules never repeat. Returning here also releases the lock.
                    return null;
                }
                case ScheduleType.HOURLY:
                {
                    fillCal.add(Calendar.HOUR_OF_DAY, 1);
                    break;
                }
                case ScheduleType.DAILY:
                {
                    fillCal.add(Calendar.DATE, 1);
                    break;
                }
                case ScheduleType.WEEKLY:
                {
                    fillCal.add(Calendar.DATE, 7);
                    break;
                }
                case ScheduleType.MONTHLY:
                {
                    // Calendar.add clamps to the month length, so 31 January becomes 28 February.
                    // The next step then starts from 28 and gives 28 March.
                    fillCal.add(Calendar.MONTH, 1);
                    break;
                }
                case ScheduleType.END_OF_MONTH:
                {
                    // Steps from day 1 to the next month, then jumps to its last day: 31 January
                    // becomes 1 January, then 1 February, then 28 February (29 in a leap year).
                    fillCal.set(Calendar.DATE, 1);
                    fillCal.add(Calendar.MONTH, 1);
                    fillCal.set(Calendar.DATE, fillCal.getActualMaximum(Calendar.DATE));
                    break;
                }
                default:
                {
                    throw new IllegalStateException("Unhandled schedule type: " + scheduleType.getValue());
                }
            }
            return fillCal.getTime();
        }
    }

    public String toString()
    {
        StringBuffer rc = new StringBuffer();
        // getScheduleType is called first so the switch below sees a non-null field.
        rc.append("<Schedule type=").append(getScheduleType().toString());
        switch (scheduleType.getType())
        {
            case ScheduleType.ONE_TIME:
            {
                rc.append(" year=").append(year).append(" day=").append(dayOffset);
                break;
            }
            case ScheduleType.HOURLY:
            {
                rc.append(" minute=").append(minute);
                break;
            }
            case ScheduleType.DAILY:
            {
                break;
            }
            case ScheduleType.WEEKLY:
            {
                rc.append(" day=").append(dayOffset);
                break;
            }
            case ScheduleType.MONTHLY:
            {
                rc.append(" day=").append(dayOffset);
                break;
            }
            case ScheduleType.END_OF_MONTH:
            {
                break;
            }
        }
        // An hourly schedule printed its minute in the switch, so only other types get the hour
        // and minute appended here.
        if (scheduleType.getType() != ScheduleType.HOURLY)
        {
            rc.append(" hour=").append(hour).append(" minute=").append(minute);
        }
        rc.append(">");
        return rc.toString();
    }
}
