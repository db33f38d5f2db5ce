package com.cydaro.model;

/**
 * Checklist entry of an InspectionChecklist; no member is read.
 */
public class ChecklistAction {
}
