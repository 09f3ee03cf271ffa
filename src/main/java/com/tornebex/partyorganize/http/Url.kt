package com.tornebex.partyorganize.http

import rxhttp.wrapper.annotation.DefaultDomain

/**
 * The backend's base URL, which relative request paths are resolved against. Set by the system
 * property partyorganize.baseUrl (tests and the start point it at the local stub server);
 * it can also be changed at run time, and the next request uses the new value.
 */
object Url {

    @DefaultDomain
    @JvmField
    var baseUrl: String = System.getProperty("partyorganize.baseUrl") ?: "http://app.example/"
}
