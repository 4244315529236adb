/*
 * An empty class with no fields or methods; its instances carry no data.
 */
package com.lorrilio.lifes.talvolix.entity;

public class HomeHeadData {
}
