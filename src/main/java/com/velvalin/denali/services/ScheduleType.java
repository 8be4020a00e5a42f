/*
 * Enum-style wrapper around an int code from 0 to 5 that names how a Schedule repeats. The choices
 * and messageKeys arrays are parallel and indexed by that code, so their order must match the
 * constants. Constructors reject codes outside the range, and the String constructor looks its
 * name up in choices. Shared constant instances exist for each code, but Schedule compares and
 * switches on getType, so separately built instances behave the same.
 */
package com.velvalin.denali.services;

import com.velvalin.message.Resource;

public class ScheduleType extends com.velvalin.denali.beanserver.beans.Enum {
    private static final long serialVersionUID = 1L;

    private static Resource i18n = Resource.getBundle("com.velvalin.denali.services.Messages");

    public static final int ONE_TIME = 0;
    public static final int HOURLY = 1;
    public static final int DAILY = 2;
    public static final int WEEKLY = 3;
    public static final int MONTHLY = 4;
    public static final int END_OF_MONTH = 5;

    /**
     * The constructor's upper bound; it must equal the last code and the last index of both
     * arrays.
     */
    public static final int MAX_TYPE = 5;

    public static final String[] choices = new String[] { "oneTime", "hourly", "daily", "weekly", "monthly",
            "endOfMonth" };
    public static final String[] messageKeys = new String[] { "oneTimeSchedule", "hourlySchedule", "dailySchedule",
            "weeklySchedule", "monthlySchedule", "endOfMonthSchedule" };

    // these also are instances for convenience
    public static final ScheduleType oneTime = new ScheduleType(ONE_TIME);
    /**
     * Shared instances; getScheduleType in Schedule hands out the weekly one as its default.
     */
    public static final ScheduleType hourly = new ScheduleType(HOURLY);
    public static final ScheduleType daily = new ScheduleType(DAILY);
    public static final ScheduleType weekly = new ScheduleType(WEEKLY);
    public static final ScheduleType monthly = new ScheduleType(MONTHLY);
    public static final ScheduleType endOfMonth = new ScheduleType(END_OF_MONTH);

    public static final ScheduleType[] instances = new ScheduleType[] { oneTime, hourly, daily, weekly, monthly,
            endOfMonth };

    protected final int type;

    public static String[] getChoices()
    {
        return choices;
    }

    public ScheduleType(int type)
    {
        // Codes such as -1 or 6 throw here, so getValue and getMessageKey can index the arrays
        // without further checks.
        if (type < ONE_TIME || type > MAX_TYPE)
        {
            throw new IllegalStateException("type out of range: " + type);
        }
        this.type = type;
    }

    public ScheduleType(String scheduleType)
    {
        // Whatever index indexOfChoice returns then goes through the range check of the int
        // constructor.
        this(indexOfChoice(scheduleType, choices));
    }

    public int getType()
    {
        return type;
    }

    public String getValue()
    {
        return choices[type];
    }

    public String getMessageKey()
    {
        return messageKeys[type];
    }
    
    public String getDescriptionTemplate()
    {
        // Returns the unformatted message pattern, while Schedule.describe fills the same key with
        // its arguments.
        return i18n.getString(getMessageKey());
    }
}
