/*
 * Serializable holder of public fields for one chat message: its text, send time, sender avatar,
 * sender name and sex, and image size.
 */
package com.qualevia.future.model;

import java.io.Serializable;

public class ChatModel implements Serializable {
  public String content;
  public String sendtime;
  public int type;
  public String headImg;//头像url
  public String name;
  public int width;
  public int height;
  public boolean isImage;
  public String sex;
}
