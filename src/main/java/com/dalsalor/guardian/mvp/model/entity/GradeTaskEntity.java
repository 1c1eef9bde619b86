package com.dalsalor.guardian.mvp.model.entity;

/**
 * The answer of the grade task list; nothing reads its fields.
 */
public class GradeTaskEntity {
}
