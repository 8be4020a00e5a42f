/*
 * Integer-backed enumeration that supplies three choice strings through getChoices and three int
 * values, 1, 2 and 4, to AbstractIntEnum through getIntValueArray.
 */
package com.velvalin.denali.model;

import com.velvalin.denali.beanserver.beans.AbstractIntEnum;

public class HiddenSystemCommandEnum extends AbstractIntEnum {
    
    private static final String[] choices = {
            "properties",
            "delete",
            "name" 
        };

        private static final int[] hiddenSystemCommand = {
            1,
            2,
            4   
        };

        public static String[] getChoices() {
            return choices;
        }

        @Override
        protected int[] getIntValueArray() {
            return hiddenSystemCommand;
        }

        /**
         * The no-argument constructor selects int value 2, one of the entries in
         * hiddenSystemCommand.
         */
        public HiddenSystemCommandEnum() {
            setIntValue( 2 );
        }

        public HiddenSystemCommandEnum( int i ) {
            setIntValue( i );
        }

        public HiddenSystemCommandEnum( String str ) {
            setValue( str );
        }
}
