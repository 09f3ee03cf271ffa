package com.tornebex.partyorganize.data

/**
 * One page of a paged list as the screen shows it. isRefresh tells a first page (replace the list)
 * from a further page (append); isEmpty marks an empty page, which ends loading more;
 * isFirstEmpty marks an empty first page. On failure errCode and errMessage say why.
 */
data class ListDataUiState<T>(
    val isSuccess: Boolean,
    val errCode: Int = 0,
    val errMessage: String = "",
    val isRefresh: Boolean = false,
    val isEmpty: Boolean = false,
    val hasMore: Boolean = false,
    val isFirstEmpty: Boolean = false,
    val listData: List<T> = emptyList(),
    val pageIndex: Int = 1
)
