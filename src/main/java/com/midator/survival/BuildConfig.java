package com.midator.survival;

/**
 * 应用构建信息类
 * 定义了应用的基本构建配置信息，包括应用ID、构建类型、版本等
 */
public final class BuildConfig {
  // 是否为调试构建
  public static final boolean DEBUG = false;
  // 应用ID
  public static final String APPLICATION_ID = "com.klx.smxdqs.mi";
  // 构建类型（release/debug）
  public static final String BUILD_TYPE = "release";
  // 版本代码
  public static final int VERSION_CODE = 10;
  // 版本名称
  public static final String VERSION_NAME = "1.0.10";
}
