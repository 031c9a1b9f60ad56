/*
 * Declares an empty public class; only the default constructor exists.
 */
package com.quatezo.PIH.service;

public class HTMLPageDownloader {
}
