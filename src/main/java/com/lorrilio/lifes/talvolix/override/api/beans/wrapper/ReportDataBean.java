/*
 * Adds no fields; it only gives ParameterBean a separate type.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.lorrilio.lifes.talvolix.override.api.beans.origin.ParameterBean;

public class ReportDataBean extends ParameterBean
{
}
