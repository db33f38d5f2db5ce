package com.cydaro.model;

/**
 * Template detail type referenced by the template screen; no member is read.
 */
public class TemplateDetail {
}
