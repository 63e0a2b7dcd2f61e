CREATE TABLE conference_register_course (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	user_id BIGINT,
	site_id INT,
	course_id BIGINT,
	course_name VARCHAR(200),
	start_time DATETIME,
	end_time DATETIME,
	select_status INT DEFAULT 0,
	is_valid INT DEFAULT 1
) DEFAULT CHARSET=utf8mb4;
