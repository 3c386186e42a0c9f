package com.velvoza.ziubao.jiguang;

import cn.jpush.android.service.JCommonService;

/**
 * 极光服务
 */
public class JiGuangService extends JCommonService {
}
