// Part of the stand-in for the com.jason.mvvm MVVM framework (not served): finds the view-model class
// a screen names as its first type argument, e.g. LoginViewModel in
// LoginActivity : BaseActivity<LoginViewModel, ActivityLoginBinding>.
package com.jason.mvvm.base

import com.jason.mvvm.base.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType

/**
 * Walks up from the screen's class to the first superclass type argument that is a BaseViewModel
 * class; BaseViewModel itself when none is found.
 */
internal fun viewModelClassOf(screen: Any): Class<out BaseViewModel> {
    var type: Class<*>? = screen.javaClass
    while (type != null && type != Any::class.java) {
        val superType = type.genericSuperclass
        if (superType is ParameterizedType) {
            for (argument in superType.actualTypeArguments) {
                val argumentClass = when (argument) {
                    is Class<*> -> argument
                    is ParameterizedType -> argument.rawType as? Class<*>
                    else -> null
                }
                if (argumentClass != null && BaseViewModel::class.java.isAssignableFrom(argumentClass)) {
                    @Suppress("UNCHECKED_CAST")
                    return argumentClass as Class<out BaseViewModel>
                }
            }
        }
        type = type.superclass
    }
    return BaseViewModel::class.java
}
