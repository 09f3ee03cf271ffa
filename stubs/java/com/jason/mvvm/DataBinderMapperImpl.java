// Stand-in for the com.jason.mvvm.DataBinderMapperImpl the com.jason.mvvm MVVM framework would ship:
// a data-binding mapper that knows no layouts (a merged mapper with nothing added).
package com.jason.mvvm;

import androidx.databinding.MergedDataBinderMapper;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
