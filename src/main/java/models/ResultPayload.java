package models;

/**
 * The result that a screen hands on with onAction.
 */
public class ResultPayload {
}
