/*
 * Supplies a ListResourceBundle of Portuguese strings for calendar text: month names, three-letter
 * weekday names, a Today label and a pivot range error message.
 */
package com.ibm.webrunner.widget;

import java.util.ListResourceBundle;

public class Res extends ListResourceBundle
{
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Keys are the English texts themselves; note the Today value keeps a trailing space.
     */
    final static Object[][] contents =
    {
	{ "January", "Janeiro" }, { "February", "Fevereiro" }, { "March", "Marco" },
	{ "April", "Abril" }, { "May", "Maio" }, { "June", "Junho" },
	{ "July", "Julho" }, { "August", "Agosto" }, { "September", "Setembro" },
	{ "October", "Outubro" }, { "November", "Novembro" }, { "December", "Dezembro" },
	{ "Today:", "Hoje: "}, { "Sun", "Dom" }, { "Mon", "Seg" }, { "Tue", "Ter" },
	{ "Wed", "Qua" }, { "Thu", "Qui" }, { "Fri", "Sex" }, { "Sat", "Sab" },
        { "PivotException", "Pivot Value entered not in range 0-99.  No change occurred." },
    };
}
