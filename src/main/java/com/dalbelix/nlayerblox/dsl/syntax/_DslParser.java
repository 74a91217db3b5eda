/*
 * LR parser for the DSL, driven by the java_cup lr_parser runtime. The runtime reads three tables:
 * productions, parse actions and reduce-goto. Whenever a production is reduced it calls do_action,
 * which hands the work to the actions object set up in init_actions. Recoverable errors pile up in
 * messages, each tagged with the input file. A fatal error is thrown at once as a SyntaxException.
 * Set the input field before parsing, because both error paths read it when they build each
 * message.
 */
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
    "\000\046\000\002\002\002\000\002\002\004\000\002\002" +
    "\003\000\002\003\003\000\002\003\004\000\002\004\003" +
    "\000\002\004\003\000\002\004\003\000\002\004\003\000" +
    "\002\004\003\000\002\004\004\000\002\005\005\000\002" +
    "\013\003\000\002\013\006\000\002\012\003\000\002\006" +
    "\003\000\002\006\003\000\002\007\012\000\002\010\007" +
    "\000\002\020\007\000\002\020\007\000\002\020\011\000" +
    "\002\021\003\000\002\021\006\000\002\021\004\000\002" +
    "\014\003\000\002\014\006\000\002\011\003\000\002\011" +
    "\003\000\002\011\003\000\002\022\004\000\002\023\004" +
    "\000\002\016\003\000\002\016\005\000\002\017\003\000" +
    "\002\015\003\000\002\015\005\000\002\015\004" });
  /** Access to production table. */
  public short[][] production_table() {return _production_table;}

  /** Parse-action table. */
  protected static final short[][] _action_table = 
    unpackFromStrings(new String[] {
    "\000\111\000\020\002\001\003\020\004\016\006\017\007" +
    "\004\013\015\014\021\001\002\000\004\016\060\001\002" +
    "\000\020\002\uffff\003\020\004\016\006\017\007\004\013" +
    "\015\014\021\001\002\000\004\002\056\001\002\000\020" +
    "\002\ufff1\003\ufff1\004\ufff1\006\ufff1\007\ufff1\013\ufff1\014" +
    "\ufff1\001\002\000\020\002\ufff2\003\ufff2\004\ufff2\006\ufff2" +
    "\007\ufff2\013\ufff2\014\ufff2\001\002\000\020\002\ufff9\003" +
    "\ufff9\004\ufff9\006\ufff9\007\ufff9\013\ufff9\014\ufff9\001\002" +
    "\000\020\002\ufffb\003\ufffb\004\ufffb\006\ufffb\007\ufffb\013" +
    "\ufffb\014\ufffb\001\002\000\020\002\ufffc\003\ufffc\004\ufffc" +
    "\006\ufffc\007\ufffc\013\ufffc\014\ufffc\001\002\000\020\002" +
    "\ufffe\003\ufffe\004\ufffe\006\ufffe\007\ufffe\013\ufffe\014\ufffe" +
    "\001\002\000\004\016\031\001\002\000\004\015\030\001" +
    "\002\000\004\016\026\001\002\000\004\025\025\001\002" +
    "\000\004\015\024\001\002\000\020\002\ufffa\003\ufffa\004" +
    "\ufffa\006\ufffa\007\ufffa\013\ufffa\014\ufffa\001\002\000\020" +
    "\002\ufff8\003\ufff8\004\ufff8\006\ufff8\007\ufff8\013\ufff8\014" +
    "\ufff8\001\002\000\020\002\uffe3\003\uffe3\004\uffe3\006\uffe3" +
    "\007\uffe3\013\uffe3\014\uffe3\001\002\000\020\002\ufff7\003" +
    "\ufff7\004\ufff7\006\ufff7\007\ufff7\013\ufff7\014\ufff7\001\002" +
    "\000\004\025\027\001\002\000\020\002\ufff6\003\ufff6\004" +
    "\ufff6\006\ufff6\007\ufff6\013\ufff6\014\ufff6\001\002\000\020" +
    "\002\uffe2\003\uffe2\004\uffe2\006\uffe2\007\uffe2\013\uffe2\014" +
    "\uffe2\001\002\000\006\017\032\023\033\001\002\000\010" +
    "\003\045\011\036\016\034\001\002\000\006\011\036\016" +
    "\034\001\002\000\014\020\ufff3\022\ufff3\024\ufff3\025\ufff3" +
    "\026\ufff3\001\002\000\014\020\ufff5\022\ufff5\024\ufff5\025" +
    "\ufff5\026\ufff5\001\002\000\004\021\041\001\002\000\004" +
    "\025\040\001\002\000\020\002\uffef\003\uffef\004\uffef\006" +
    "\uffef\007\uffef\013\uffef\014\uffef\001\002\000\006\011\036" +
    "\016\034\001\002\000\004\022\043\001\002\000\014\020" +
    "\ufff4\022\ufff4\024\ufff4\025\ufff4\026\ufff4\001\002\000\006" +
    "\020\051\026\050\001\002\000\006\011\036\016\034\001" +
    "\002\000\006\020\uffde\026\uffde\001\002\000\006\020\uffdc" +
    "\026\uffdc\001\002\000\006\011\036\016\034\001\002\000" +
    "\004\023\052\001\002\000\006\011\036\016\034\001\002" +
    "\000\004\025\054\001\002\000\020\002\ufff0\003\ufff0\004" +
    "\ufff0\006\ufff0\007\ufff0\013\ufff0\014\ufff0\001\002\000\006" +
    "\020\uffdd\026\uffdd\001\002\000\004\002\000\001\002\000" +
    "\020\002\ufffd\003\ufffd\004\ufffd\006\ufffd\007\ufffd\013\ufffd" +
    "\014\ufffd\001\002\000\006\023\062\024\061\001\002\000" +
    "\006\016\073\017\075\001\002\000\014\005\065\010\067" +
    "\011\036\012\064\016\034\001\002\000\010\020\uffe8\024" +
    "\uffe8\025\uffe8\001\002\000\004\017\uffe4\001\002\000\004" +
    "\017\uffe5\001\002\000\004\017\107\001\002\000\004\017" +
    "\uffe6\001\002\000\006\024\071\025\072\001\002\000\006" +
    "\016\073\017\075\001\002\000\020\002\uffee\003\uffee\004" +
    "\uffee\006\uffee\007\uffee\013\uffee\014\uffee\001\002\000\006" +
    "\017\100\025\uffeb\001\002\000\004\025\077\001\002\000" +
    "\004\003\076\001\002\000\004\025\uffe9\001\002\000\020" +
    "\002\uffec\003\uffec\004\uffec\006\uffec\007\uffec\013\uffec\014" +
    "\uffec\001\002\000\004\016\101\001\002\000\006\020\uffdf" +
    "\026\uffdf\001\002\000\006\020\uffe1\026\uffe1\001\002\000" +
    "\006\020\105\026\104\001\002\000\004\016\101\001\002" +
    "\000\004\025\uffea\001\002\000\006\020\uffe0\026\uffe0\001" +
    "\002\000\014\005\065\010\067\011\036\012\064\016\034" +
    "\001\002\000\004\020\111\001\002\000\010\020\uffe7\024" +
    "\uffe7\025\uffe7\001\002\000\004\025\113\001\002\000\020" +
    "\002\uffed\003\uffed\004\uffed\006\uffed\007\uffed\013\uffed\014" +
    "\uffed\001\002" });
  /** Access to parse-action table. */
  public short[][] action_table() {return _action_table;}

  /** <code>reduce_goto</code> table. */
  protected static final short[][] _reduce_table = 
    unpackFromStrings(new String[] {
    "\000\111\000\026\002\005\003\004\004\013\005\012\006" +
    "\011\007\007\010\006\020\021\022\010\023\022\001\001" +
    "\000\002\001\001\000\022\004\056\005\012\006\011\007" +
    "\007\010\006\020\021\022\010\023\022\001\001\000\002" +
    "\001\001\000\002\001\001\000\002\001\001\000\002\001" +
    "\001\000\002\001\001\000\002\001\001\000\002\001\001" +
    "\000\002\001\001\000\002\001\001\000\002\001\001\000" +
    "\002\001\001\000\002\001\001\000\002\001\001\000\002" +
    "\001\001\000\002\001\001\000\002\001\001\000\002\001" +
    "\001\000\002\001\001\000\002\001\001\000\002\001\001" +
    "\000\010\012\034\013\045\015\043\001\001\000\006\012" +
    "\034\013\036\001\001\000\002\001\001\000\002\001\001" +
    "\000\002\001\001\000\002\001\001\000\002\001\001\000" +
    "\006\012\034\013\041\001\001\000\002\001\001\000\002" +
    "\001\001\000\002\001\001\000\006\012\034\013\046\001" +
    "\001\000\002\001\001\000\002\001\001\000\006\012\034" +
    "\013\054\001\001\000\002\001\001\000\006\012\034\013" +
    "\052\001\001\000\002\001\001\000\002\001\001\000\002" +
    "\001\001\000\002\001\001\000\002\001\001\000\002\001" +
    "\001\000\004\021\111\001\001\000\012\011\065\012\034" +
    "\013\062\014\067\001\001\000\002\001\001\000\002\001" +
    "\001\000\002\001\001\000\002\001\001\000\002\001\001" +
    "\000\002\001\001\000\004\021\073\001\001\000\002\001" +
    "\001\000\002\001\001\000\002\001\001\000\002\001\001" +
    "\000\002\001\001\000\002\001\001\000\006\016\102\017" +
    "\101\001\001\000\002\001\001\000\002\001\001\000\002" +
    "\001\001\000\004\017\105\001\001\000\002\001\001\000" +
    "\002\001\001\000\012\011\065\012\034\013\062\014\107" +
    "\001\001\000\002\001\001\000\002\001\001\000\002\001" +
    "\001\000\002\001\001" });
  /** Access to <code>reduce_goto</code> table. */
  public short[][] reduce_table() {return _reduce_table;}

  /** Instance of action encapsulation class. */
  protected CUP$_DslParser$actions action_obj;

  /** Action encapsulation object initializer. */
  protected void init_actions()
    {
      // do_action calls through this object, so it must exist before any reduction; lr_parser's
      // parse invokes this hook before it starts consuming tokens.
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


  /**
   * Errors gathered across a parse in the order they are reported. This is the list that
   * getMessages hands out.
   */
  List<Message> messages = new LinkedList<>();
  /**
   * Package-private and set from outside. Each error message records whatever value it holds at
   * report time, including null if it was never assigned.
   */
  File input;

  /**
   * Returns the live list rather than a copy, so callers see later additions and can change its
   * contents.
   */
  public List<Message> getMessages() {
    return messages;
  }

  /**
   * The empty body means that detecting a syntax error adds nothing to messages on its own.
   * Entries are added only when report_error is called.
   */
  public void syntax_error(Symbol cur_token) {

  }


  /**
   * Records a recoverable error without stopping the parse.
   */
  @Override
  public void report_error(String message, Object info) {
    // The info argument is expected to be the offending token. Any other kind of object causes a
    // ClassCastException here.
    Symbol token = (Symbol)info;
    // The token's left position serves as the error location, paired with the current input file.
    messages.add(new Message.Error(token.left, input, message));
  }

  /**
   * Ends the parse by throwing instead of recording. Errors collected earlier stay in messages.
   */
  @Override
  public void report_fatal_error(String message, Object info)
    throws Exception {
    // Same cast as in report_error; info must be a Symbol.
    Symbol token = (Symbol)info;
    // Trimming comes before the first character is lowered. For example, "  Syntax error" becomes
    // "syntax error". A message that is empty or all whitespace makes charAt(0) throw
    // StringIndexOutOfBoundsException.
    String s = message.trim();
    // The error is wrapped in a SyntaxException, so callers catch one exception type whose Message
    // carries the position, the file and the normalized text.
    throw new SyntaxException(
                              new Message.Error(token.left, input,
                                                Character.toLowerCase(s.charAt(0)) + s.substring(1)));
  }
}
