/*
 * Adds no fields or methods and reuses CarVerifData under another type name.
 */
package com.lorrilio.lifes.talvolix.entity;

public class VerfiData extends CarVerifData {
}
