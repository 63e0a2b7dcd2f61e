CREATE TABLE conference_course (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	course_id BIGINT,
	course_name VARCHAR(200),
	course_status INT DEFAULT 0,
	start_time DATETIME,
	end_time DATETIME,
	remain_quantity INT DEFAULT 0,
	select_quantity INT DEFAULT 0,
	queue_quantity INT DEFAULT 0,
	is_valid INT DEFAULT 1,
	UNIQUE KEY uk_course_id (course_id)
) DEFAULT CHARSET=utf8mb4;
