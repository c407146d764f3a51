package com.dorradex.xxlc.common.event;

/**
 * 退出登陆通知事件
 */
public class LogoutEvent {}
