package com.cydaro.manager;

import androidx.core.content.FileProvider;

/**
 * Adds nothing to FileProvider. All behaviour comes from the base class.
 */
public class GenericFileProvider extends FileProvider {
}
