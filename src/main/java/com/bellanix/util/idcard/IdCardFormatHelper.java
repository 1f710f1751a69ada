package com.bellanix.util.idcard;

/**
 * 身份证信息填写页用到的辅助类（调用方只创建实例，校验见 util.IdCardValidator）
 */
public class IdCardFormatHelper {
}
