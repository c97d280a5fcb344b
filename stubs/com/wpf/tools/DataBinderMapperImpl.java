package com.wpf.tools;

/** Stand-in for the data-binding mapper of the com.wpf.tools library (not served): it maps nothing. */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
