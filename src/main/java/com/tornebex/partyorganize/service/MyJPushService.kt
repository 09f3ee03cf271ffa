package com.tornebex.partyorganize.service

import cn.jpush.android.service.JCommonService

/**
 * 极光推送服务
 */
class MyJPushService : JCommonService()
