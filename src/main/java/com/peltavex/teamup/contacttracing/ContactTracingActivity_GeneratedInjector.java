/*
 * Declares the single method through which dependency injection fills a ContactTracingActivity.
 */
package com.peltavex.teamup.contacttracing;

public interface ContactTracingActivity_GeneratedInjector {
  void injectContactTracingActivity(ContactTracingActivity contactTracingActivity);
}
