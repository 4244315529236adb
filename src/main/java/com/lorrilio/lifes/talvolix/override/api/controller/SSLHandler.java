package com.lorrilio.lifes.talvolix.override.api.controller;

/**
 * Same TLS set-up as override.handler.SSLHandler, under the name RequestHandler imports.
 */
public class SSLHandler extends com.lorrilio.lifes.talvolix.override.handler.SSLHandler {
}
