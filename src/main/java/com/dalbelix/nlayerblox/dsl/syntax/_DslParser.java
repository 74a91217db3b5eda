package com.dalbelix.nlayerblox.dsl.syntax;

import com.dalbelix.nlayerblox.Message;
import com.dalbelix.nlayerblox.SyntaxException;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import java_cup.runtime.Symbol;

/** CUP generated parser. */
@SuppressWarnings("all")
class _DslParser extends java_cup.runtime.lr_parser {

  /** Default constructor. */
  public _DslParser() {super();}

  /** Constructor which sets the default scanner. */
  public _DslParser(java_cup.runtime.Scanner s) {super(s);}

  /** Constructor which sets the default scanner. */
  public _DslParser(java_cup.runtime.Scanner s, java_cup.runtime.SymbolFactory sf) {super(s,sf);}

  /** Production table. */
  protected static final short _production_table[][] = 
    unpackFromStrings(new String[] {
    ""});
  /** Access to production table. */
  public short[][] production_table() {return _production_table;}

  /** Parse-action table. */
  protected static final short[][] _action_table = 
    unpackFromStrings(new String[] {
    ""});
  /** Access to parse-action table. */
  public short[][] action_table() {return _action_table;}

  /** <code>reduce_goto</code> table. */
  protected static final short[][] _reduce_table = 
    unpackFromStrings(new String[] {
    ""});
  /** Access to <code>reduce_goto</code> table. */
  public short[][] reduce_table() {return _reduce_table;}

  /** Instance of action encapsulation class. */
  protected CUP$_DslParser$actions action_obj;

  /** Action encapsulation object initializer. */
  protected void init_actions()
    {
      action_obj = new CUP$_DslParser$actions(this);
    }

  /** Invoke a user supplied parse action. */
  public java_cup.runtime.Symbol do_action(
    int                        act_num,
    java_cup.runtime.lr_parser parser,
    java.util.Stack            stack,
    int                        top)
    throws java.lang.Exception
  {
    /* call code in generated class */
    return action_obj.CUP$_DslParser$do_action(act_num, parser, stack, top);
  }

  /** Indicates start state. */
  public int start_state() {return 0;}
  /** Indicates start production. */
  public int start_production() {return 1;}

  /** <code>EOF</code> Symbol index. */
  public int EOF_sym() {return 0;}

  /** <code>error</code> Symbol index. */
  public int error_sym() {return 1;}


  List<Message> messages = new LinkedList<>();
  File input;

  public List<Message> getMessages() {
    return messages;
  }

  public void syntax_error(Symbol cur_token) {

  }


  @Override
  public void report_error(String message, Object info) {
    Symbol token = (Symbol)info;
    messages.add(new Message.Error(token.left, input, message));
  }

  @Override
  public void report_fatal_error(String message, Object info)
    throws Exception {
    Symbol token = (Symbol)info;
    String s = message.trim();
    throw new SyntaxException(
                              new Message.Error(token.left, input,
                                                Character.toLowerCase(s.charAt(0)) + s.substring(1)));
  }
}
