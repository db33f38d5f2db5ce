package com.cydaro.model;

/**
 * Checklist type referenced by the template screen; no member is read.
 */
public class Checklist {
}
